// Stand-in for InstallAnywhere's API (com.zerog.ia.api.pub), which no registry serves:
// only the members that the custom code calls.
package com.zerog.ia.api.pub;

public class InstallException extends Exception
{
}
