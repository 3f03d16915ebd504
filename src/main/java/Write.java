/*
 * Builds a serializable table describing a native library that lists running processes, and saves
 * it to a file named library.map. The program fills one OiilActionTable with three actions:
 * getRunningProcess, loadPsapi and runningProcessExists. Each action gets its platform IDs, a
 * per-platform entry point with optional library and class lists, arguments and exceptions, and is
 * then added to the table. Only after all three are added is the whole table written with Java
 * object serialization, so the file holds everything configured above.
 */
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Vector;

import oracle.sysman.oii.oiii.OiiiLibraryID;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiil.OiilActionInfo;
import oracle.sysman.oii.oiil.OiilActionTable;

public class Write 
{
	/**
	 * Kept as a field so that action() can fill the table and then serialize the same object at
	 * the end.
	 */
	OiilActionTable oiTable;
	static public void main(String[] args)
	{
      // Command-line arguments are ignored, and each run builds a fresh table from the same fixed
      // values.
      new Write().action();
	}
	public void action()
	{
		// Holds the same ten platform IDs as allPlatforms, in a different order. This list is
		// passed to the library ID, while the int array is given to each action.
		Vector platformList = new Vector();
      platformList.addElement(new Integer(453));
      platformList.addElement(new Integer(912));  // 32-bit Windows
      platformList.addElement(new Integer(2));    // HPUX      
      platformList.addElement(new Integer(610));
		platformList.addElement(new Integer(87));
		platformList.addElement(new Integer(46));
		platformList.addElement(new Integer(211));

        platformList.addElement(new Integer(110));
        platformList.addElement(new Integer(197));   // HPIA64
        platformList.addElement(new Integer(208));   // 64-bit Windows
		
		// Every ID here also gets a setPlatSpecificActionName entry for getRunningProcess and
		// runningProcessExists below, ten in each case.
		int[] allPlatforms = {453, 912, 208, 2, 610, 87, 46, 211, 110, 197};
		String[] hpuxClassNames = {"ssgetRunningProcessHPUX"};

        String[] libNamesHP64 = {"ssgetRunningProcessHPIA64.sl"};

		String[] hpuxLibNames = {"ssgetRunningProcessHPUX.sl"};

		String[] w32ClassNames = {"ssgetRunningProcessClassW32"};
		String[] win32LibNames = {"Win32RunProcesses.dll", "psapi.dll"};

        // These are the same two DLL names as the 32-bit list, prefixed with bin/win64/. They are
        // used only for platform 208.
        String[] win64LibNames = {"bin/win64/Win32RunProcesses.dll", "bin/win64/psapi.dll"};


		String[] quLoadPsapiLibs = {"psapi.dll"};
        String[] quLoadPsapiLibsW64 = {"bin/win64/psapi.dll"};
		String[] quLoadPsapiClasses = {"ssloadPsapiClassW32"};
		OiiiVersion libVer = new OiiiVersion("0.0");
		OiiiVersion currentVersion = new OiiiVersion("1.5.1");
      // The library is identified as RunningProcessQuery with version 1.5.1 and the platform list.
      // libVer ("0.0") is passed as a second version.
      OiiiLibraryID libID = new OiiiLibraryID("RunningProcessQuery", currentVersion, platformList, libVer);
      oiTable = new OiilActionTable(libID, true);
      
      oiTable.setInstVer("1.5.1.0.0");
      OiilActionInfo action1;
      // Declared return type is String. The last argument is a description key rather than display
      // text.
      action1 = oiTable.createNewActionInfo("getRunningProcess", String.class,
      	"getRunningProcess_desc");
      action1.setPlatforms(allPlatforms);
      // For this and the other plain platforms, the entry point keeps the action's own name and
      // null library and class arrays are passed.
      oiTable.setPlatSpecificActionName(action1, "getRunningProcess", 453,
      	null, null);
 
      // Platforms 2 and 197 share hpuxClassNames but load different .sl files, hpuxLibNames and
      // libNamesHP64.
      oiTable.setPlatSpecificActionName(action1, "getRunningProcess", 2,
      	hpuxLibNames, hpuxClassNames); // HP-UX 
  
        oiTable.setPlatSpecificActionName(action1, "getRunningProcess", 610,
        null, null);

        oiTable.setPlatSpecificActionName(action1, "getRunningProcess", 87,
        null, null);

        oiTable.setPlatSpecificActionName(action1, "getRunningProcess", 46,
        null, null); 

        oiTable.setPlatSpecificActionName(action1, "getRunningProcess", 211,
        null, null);

        oiTable.setPlatSpecificActionName(action1, "getRunningProcess", 110,
        null, null);

        oiTable.setPlatSpecificActionName(action1, "getRunningProcess", 197,
        libNamesHP64, hpuxClassNames); // HPIA64

        int[] w32PlatformsOnly = {912, 208};
      	// On 912 and 208 the entry point is renamed ssgetRunningProcessW32. It uses w32ClassNames
      	// with the 32-bit or win64 DLL list respectively.
      	oiTable.setPlatSpecificActionName(action1, "ssgetRunningProcessW32",
      	912, win32LibNames, w32ClassNames); // w32

        oiTable.setPlatSpecificActionName(action1, "ssgetRunningProcessW32",
        208, win64LibNames, w32ClassNames); // w64

      // This is the single argument, a String array.
      oiTable.addArgument(action1, "multiParamName", String[].class,
         "multiParamName_name", "multiParamName_desc");
		oiTable.addException(action1, "RuntimeException_name",
					"RuntimeException_desc", "RuntimeException");
		oiTable.addException(action1, "RunningProcessException_name",
					"RunningProcessException_desc", "RunningProcessException");
		oiTable.addException(action1, "RunningServiceException_name",
					"RunningServiceException_desc", "RunningServiceException");
		oiTable.addException(action1, "NoServicesForProcessException_name",
					"NoServicesForProcessException_desc", "NoServicesForProcessException");
		// The action is added only after its platforms, argument and four exceptions are set.
		oiTable.addActionInfoToTable(action1);
      	
      	// loadPsapi implementation (Windows only)
        OiilActionInfo action4;
        action4 = oiTable.createNewActionInfo("loadPsapi", String.class,
            "loadPsapi_desc");
        // Restricted to 912 and 208, so loadPsapi gets entries only for those two IDs.
        action4.setPlatforms(w32PlatformsOnly);
      	oiTable.setPlatSpecificActionName(action4, "ssloadPsapiW32",
      	912, quLoadPsapiLibs, quLoadPsapiClasses);

        oiTable.setPlatSpecificActionName(action4, "ssloadPsapiW32",
      	208, quLoadPsapiLibsW64, quLoadPsapiClasses);

        oiTable.addActionInfoToTable(action4);

        OiilActionInfo action3;
      // Returns Boolean and reuses the getRunningProcess description key. Its platform setup
      // mirrors action1 apart from the W32 entry-point names.
      action3 = oiTable.createNewActionInfo("runningProcessExists", Boolean.class,
      	"getRunningProcess_desc");
      action3.setPlatforms(allPlatforms);
      oiTable.setPlatSpecificActionName(action3, "runningProcessExists", 453,
      	null, null);
      oiTable.setPlatSpecificActionName(action3, "runningProcessExists", 2,
      	hpuxLibNames, hpuxClassNames); // HP-UX
           oiTable.setPlatSpecificActionName(action3, "runningProcessExists", 610,
           null, null);

           oiTable.setPlatSpecificActionName(action3, "runningProcessExists", 87,
           null, null);

           oiTable.setPlatSpecificActionName(action3, "runningProcessExists", 46,
           null, null);

           oiTable.setPlatSpecificActionName(action3, "runningProcessExists", 211,
           null, null);

           oiTable.setPlatSpecificActionName(action3, "runningProcessExists", 110,
           null, null);

           oiTable.setPlatSpecificActionName(action3, "runningProcessExists", 197,
           libNamesHP64, hpuxClassNames); // HPIA64

      	oiTable.setPlatSpecificActionName(action3, "ssrunningProcessExistsW32",
      	912, win32LibNames, w32ClassNames); // w32

        oiTable.setPlatSpecificActionName(action3, "ssrunningProcessExistsW32",
      	208, win64LibNames, w32ClassNames); // w64
		
		// Declares one String array argument. Only two exceptions are registered, against four for
		// getRunningProcess.
		oiTable.addArgument(action3, "fileNames", String[].class,
         "fileNames_name", "fileNames_desc");

        oiTable.addException(action3, "RunningServiceException_name",
        		"RunningServiceException_desc", "RunningServiceException");

        oiTable.addException(action3, "NoServicesForProcessException_name",
        		"NoServicesForProcessException_desc", "NoServicesForProcessException");

        oiTable.addActionInfoToTable(action3);

			// The file is created relative to the working directory and overwritten if it already
			// exists.
			// create a new file with an ObjectOutputStream; the file stream is closed even when a write fails
			try (FileOutputStream out = new FileOutputStream("library.map"))
			{
				// Wraps the file stream. Closing oout also closes out, before the try block closes
				// it again.
				ObjectOutputStream oout = new ObjectOutputStream(out);
				// write the action table to the file
				oout.writeObject(oiTable);
				oout.flush();
				// close the stream
				oout.close();
			} catch (IOException exc) {
				// A failure ends the program with status 1, so the caller sees that the write failed.
				System.out.println("IO EXCEPTION");
				exc.printStackTrace();
				// Printing the trace first leaves the cause visible before the exit.
				System.exit(1);
			}
	}
}
