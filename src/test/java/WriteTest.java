/*
 * Runs the Write program as a separate Java process in a temporary folder and checks what it
 * leaves behind. The first test deserializes the OiilActionTable written to library.map and
 * inspects its package-private fields by reflection. The second test blocks that file with a
 * directory and expects a failed run.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.lang.reflect.Field;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionTable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WriteTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	// Starts Write as a user does, in the given folder, and returns what it printed once it has ended with the given status.
	String run(File dir, int status) throws Exception
	{
		// Uses the java launcher of the running JVM, with target/classes as the only classpath.
		ProcessBuilder builder = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
			new File("target/classes").getAbsolutePath(), "Write");
		builder.directory(dir);
		builder.redirectErrorStream(true);
		Process process = builder.start();
		// Reads all output before waitFor, so the child cannot stall on a full pipe.
		String output = new String(process.getInputStream().readAllBytes());
		// Passing the output as the message shows what was printed when the status differs.
		assertEquals(output, status, process.waitFor());
		return output;
	}

	static Object field(Object object, String name) throws Exception
	{
		// getDeclaredField sees only fields declared by the object's own class, not inherited
		// ones.
		Field field = object.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(object);
	}

	@Test
	public void writesTheActionTable() throws Exception
	{
		run(folder.getRoot(), 0);
		ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(folder.getRoot(), "library.map")));
		OiilActionTable table = (OiilActionTable) in.readObject();
		in.close();
		Hashtable actions = (Hashtable) field(table, "actions");
		assertEquals(3, actions.size());
		assertTrue(actions.containsKey("loadPsapi") && actions.containsKey("runningProcessExists"));
		Hashtable platforms = (Hashtable) field(actions.get("getRunningProcess"), "platformActions");
		// The key 912 autoboxes to Integer, matching the boxed platform IDs stored by
		// setPlatSpecificActionName.
		Vector w32 = (Vector) platforms.get(912);
		assertEquals("ssgetRunningProcessW32", w32.get(0));
		assertArrayEquals(new String[] {"Win32RunProcesses.dll", "psapi.dll"}, (String[]) w32.get(1));
		assertArrayEquals(new String[] {"ssgetRunningProcessClassW32"}, (String[]) w32.get(2));
		Vector hpux = (Vector) platforms.get(2);
		assertEquals("getRunningProcess", hpux.get(0));
		assertArrayEquals(new String[] {"ssgetRunningProcessHPUX.sl"}, (String[]) hpux.get(1));
		assertArrayEquals(new String[] {"ssgetRunningProcessHPUX"}, (String[]) hpux.get(2));
	}

	@Test
	public void reportsAMapThatCannotBeWritten() throws Exception
	{
		// A directory named library.map makes opening the file for writing fail.
		new File(folder.getRoot(), "library.map").mkdir();
		assertTrue(run(folder.getRoot(), 1).contains("IO EXCEPTION"));
	}
}
