// Stand-in for the ipc library's Partition, which is not to be had. A server publishes an object
// as a stringified reference in a file named after the partition, the server and the object,
// under the directory that the system property ipc.dir names (by default ipc under
// java.io.tmpdir); lookup reads it back.
package ipc;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.omg.CORBA.ORB;

public class Partition
{
  private static ORB orb;
  private final String name;

  public Partition (String partitionName)
  {
    name = partitionName;
  }

  private File file (String objectName, String serverName)
  {
    File dir = new File (System.getProperty ("ipc.dir", System.getProperty ("java.io.tmpdir") + "/ipc"));
    return new File (dir, name + "." + serverName + "." + objectName + ".ior");
  }

  // Null when nothing is published under these names.
  public org.omg.CORBA.Object lookup (String objectName, String serverName)
  {
    File f = file (objectName, serverName);
    if (!f.exists ())
      return null;
    try
    {
      String ior = Files.readString (f.toPath ()).trim ();
      synchronized (Partition.class)
      {
        if (orb == null)
          orb = ORB.init (new String[0], null);
      }
      return orb.string_to_object (ior);
    }
    catch (IOException e)
    {
      return null;
    }
  }

  // Publishes obj until this program ends.
  public void publish (String objectName, String serverName, org.omg.CORBA.Object obj) throws IOException
  {
    File f = file (objectName, serverName);
    f.getParentFile ().mkdirs ();
    Files.writeString (f.toPath (), ((org.omg.CORBA.portable.ObjectImpl) obj)._orb ().object_to_string (obj));
    f.deleteOnExit ();
  }
}
