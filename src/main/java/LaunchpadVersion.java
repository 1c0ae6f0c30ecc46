/**
 * Contract for making a version directory, writing registry data and reading it back.
 */
public interface LaunchpadVersion
{
	public void createVersionDir();	
	
	public void createLaunchpadRegistry( Object launchpadVerInfo );
	
	public Object getLaunchpadVersionInfo(); 
	
}
