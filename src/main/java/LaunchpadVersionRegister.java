/**
 * Contract for creating the registry directory and writing a version entry into it.
 */
public interface LaunchpadVersionRegister
{
	public void createVersionDir();	
	public void createLaunchpadRegistry( Object launchpadVerInfo );
}
