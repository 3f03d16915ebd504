// Stand-in for the installer framework's OiilActionInfo, which can't be had here: one action of an OiilActionTable,
// filled in through the table's methods.
package oracle.sysman.oii.oiil;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

public class OiilActionInfo implements Serializable
{
	String name;
	Class returnType;
	String descKey;
	int[] platforms;
	// platform ID -> {method name, library list, class list}; either list may be null
	Hashtable platformActions = new Hashtable();
	// each {name, type, name key, description key}, in the order added
	Vector arguments = new Vector();
	// each {name key, description key, exception name}, in the order added
	Vector exceptions = new Vector();

	OiilActionInfo(String name, Class returnType, String descKey)
	{
		this.name = name;
		this.returnType = returnType;
		this.descKey = descKey;
	}

	public void setPlatforms(int[] platforms)
	{
		this.platforms = platforms;
	}
}
