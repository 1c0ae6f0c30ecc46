/**
 * Reads stored version information back and returns it as an Object that callers cast.
 */
public interface LaunchpadVersionFinder
{
	public Object getLaunchpadVersionInfo();
}
