// Stand-in for the installer framework's OiiiVersion, which can't be had here: it keeps the version it is given.
package oracle.sysman.oii.oiii;

import java.io.Serializable;

public class OiiiVersion implements Serializable
{
	String version;

	public OiiiVersion(String version)
	{
		this.version = version;
	}
}
