// Stand-in for the installer framework's OiilActionTable, which can't be had here: it keeps a library's ID, its
// flag, the install version and the actions added to it, by name.
package oracle.sysman.oii.oiil;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.oii.oiii.OiiiLibraryID;

public class OiilActionTable implements Serializable
{
	OiiiLibraryID libID;
	boolean flag;
	String instVer;
	Hashtable actions = new Hashtable();

	public OiilActionTable(OiiiLibraryID libID, boolean flag)
	{
		this.libID = libID;
		this.flag = flag;
	}

	public void setInstVer(String instVer)
	{
		this.instVer = instVer;
	}

	public OiilActionInfo createNewActionInfo(String name, Class returnType, String descKey)
	{
		return new OiilActionInfo(name, returnType, descKey);
	}

	public void setPlatSpecificActionName(OiilActionInfo action, String methodName, int platform,
		String[] libraries, String[] classes)
	{
		action.platformActions.put(platform, new Vector(Arrays.asList(methodName, libraries, classes)));
	}

	public void addArgument(OiilActionInfo action, String name, Class type, String nameKey, String descKey)
	{
		action.arguments.addElement(new Vector(Arrays.asList(name, type, nameKey, descKey)));
	}

	public void addException(OiilActionInfo action, String nameKey, String descKey, String exceptionName)
	{
		action.exceptions.addElement(new Vector(Arrays.asList(nameKey, descKey, exceptionName)));
	}

	public void addActionInfoToTable(OiilActionInfo action)
	{
		actions.put(action.name, action);
	}
}
