// Stand-in for InstallAnywhere's API (com.zerog.ia.api.pub), which no registry serves:
// the custom code calls nothing on it.
package com.zerog.ia.api.pub;

public class UninstallerProxy
{
}
