/*
 * Command-line test of the server interface. It looks up and narrows the server object in
 * partition "SCT", prints its status and gets the default Scan. It then configures both scan
 * variables, prints both triggers, sets the scan variables, reads both point arrays and sets the
 * trigger count, and finally destroys the server object. Each remote step is followed by a printed
 * marker, so the output shows how far the run got.
 */
import MellaZa.Scan;
import MellaZa.ScanHelper;
import MellaZa.TelmeTecHelper;
import MellaZa.TelmeTec_2;
import MellaZa.Trigger;

import ipc.Partition;

import org.omg.CORBA.BAD_PARAM;

public class test_client
{
   public static void main( String argv[] )
   {
      org.omg.CORBA.Object obj;

      Partition p = new Partition("SCT");

      obj = p.lookup("SCTTelmeTecServer", "Test_Server");

      // There is no return here; the api null check after narrowing is what ends the run.
      if(obj == null)
      {
         System.out.println("Object SCTTelmeTecServer not found in"
                            + " server Test_Server");
      }

      TelmeTec_2 api = TelmeTecHelper.narrow(obj);
      // api is null when narrowing produced no object. The message includes obj to show what the
      // lookup returned.
      if(api == null)
      {
         System.err.println("Error (check TelmeTec running) obj was " + obj );
         return;
      }
      System.out.println("Found TelmeTec server");
      api.status();

      Scan my_scan = null ;
      try
      {
         // obj is reused to hold the scan reference, so the error message below prints the scan
         // reference, not the server reference.
         obj = api.defaultScan();
         if(obj == null)
         {
            System.out.println("Couldn't get default Scan");
         }
         my_scan = ScanHelper.narrow(obj);
      }
      catch (BAD_PARAM bp)
      {
         System.out.println(bp);
      }

      if( my_scan == null )
      {
         System.err.println("Error getting scan, obj was " + obj);
         return;
      }
      System.err.println("Got a scan " + my_scan);
      my_scan.print();

      // Going by ScanView's field names, both variables use type 9 from 0 to 128 in steps of 1.
      my_scan.configure((short) 9,0,128,1);
      System.out.println("Configured1");
      my_scan.configure2((short) 9,0,128,1);
      System.out.println("Configured2");

      {
         Trigger tr = my_scan.getTrigger1();
         System.out.println("gotTrigger");
         tr.print();
         System.out.println("print trigger");
         tr = my_scan.getTrigger2();
         System.out.println("gotTrigger2");
         tr.print();
         System.out.println("print trigger");
      }

      // Both scan variables are set to 7 after configuring and before the second print, so the two
      // prints can be compared.
      my_scan.setScanVariable1((short) 7);
      System.out.println("Scan var 1");
      my_scan.setScanVariable2((short) 7);
      System.out.println("Scan var 2");

      my_scan.print();

      {
         // The returned arrays are ignored; these calls only check that the points can be read
         // without error.
         my_scan.getScanPoints1();
         System.out.println("Scan points 1");
      }
      {
         my_scan.getScanPoints2();
         System.out.println("Scan points 2");
      }
      my_scan.setNTrigs(1000);

      // The server object is destroyed, not the scan, and the program then ends.
      api.destroy();
   }
}
