// Stand-in for the installer framework's OiiiLibraryID, which can't be had here: it keeps the library's name,
// version, platform IDs and library version.
package oracle.sysman.oii.oiii;

import java.io.Serializable;
import java.util.Vector;

public class OiiiLibraryID implements Serializable
{
	String name;
	OiiiVersion version;
	Vector platforms;
	OiiiVersion libVersion;

	public OiiiLibraryID(String name, OiiiVersion version, Vector platforms, OiiiVersion libVersion)
	{
		this.name = name;
		this.version = version;
		this.platforms = platforms;
		this.libVersion = libVersion;
	}
}
