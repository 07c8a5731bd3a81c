/*
 * Main window of the scan tool. The constructor looks up a remote object in partition "SCT" and
 * narrows it to TelmeTec_2; if that fails, the process exits. Otherwise it builds one button row
 * whose actions either call the server directly or open a child window that shares the same api
 * reference. Those windows are ProbeView, ScanView on a freshly configured default scan, and
 * ScanList over the server's known scans. main shows this window and ends the process when it is
 * closed.
 */
package TelmeTec.gui;

import MellaZa.Scan;
import MellaZa.TelmeTecHelper;
import MellaZa.TelmeTec_2;

import ipc.Partition;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.COMM_FAILURE;

public class ScanGui
        extends JFrame
{
   TelmeTec_2 api;
   public ScanGui()
   {
      super("TELMETEC Scan GUI");

      Partition part = new Partition("SCT");
      try
      {
         // A null return means the lookup found nothing; it is not an exception. The error is
         // printed, api stays null, and the process exits below.
         org.omg.CORBA.Object obj = part.lookup("SCTTelmeTecServer", "Test_Server");

         if(obj == null)
         {
            System.out.println("Object SCTTelmeTecServer not found in "
                               + "server Test_Server");
         }
         else
         {
            // Standard CORBA narrowing to the typed interface; BAD_PARAM is caught below.
            api = TelmeTecHelper.narrow(obj);
         }
      }
      catch (BAD_PARAM bp)
      {
         System.err.println("Couldn't get api object: " + bp );
      }
      catch (COMM_FAILURE cf)
      {
         System.err.println("CORBA communications error: " + cf );
      }
      catch (Exception e)
      {
         System.err.println("Other error" + e );
      }




      // api is still null if the lookup returned null or any catch fired. The process then exits
      // with status 0.
      if(api == null)
      {
         System.err.println("Error (check TELMETEC running)");
         System.exit(0);
      }
      System.out.println("Found TELMETEC");
      JPanel p = new JPanel();
      JButton cls = new JButton("Close");
      cls.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            dispose();
         }
      });
      p.add(cls);
      JButton shutdown = new JButton("Shutdown server");
      shutdown.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            System.out.println("Shutdown system");
            // The order is shutdownAll on the server, destroy on the api object, then close the
            // window and end the process. api is not used after destroy.
            api.shutdownAll();
            System.out.println("Done");
            api.destroy();
            dispose();
            System.exit(0);
         }
      });
      p.add(shutdown);
      JButton probe = new JButton("Probe Modules");
      probe.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            // Each click opens a separate ProbeView. Closing it only disposes that window, whereas
            // closing the main window exits the process.
            JFrame newf = new ProbeView(api);
            newf.addWindowListener(new WindowAdapter()
            {
               public void windowClosing(WindowEvent e)
               {
                  e.getWindow().dispose();
               }
            });
            newf.pack();
            newf.setVisible(true);
         }
      });
      p.add(probe);
      JButton new_scan = new JButton("New scan");
      new_scan.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            Scan sc = api.defaultScan();
            // Going by ScanView's field names for configure, this means scan type 1, from 0 to 100
            // in steps of 10. These are the same values ScanView's scan 1 fields show by default.
            sc.configure((short) 1, 0, 100, 10);
            // Sets 1000 triggers on the new scan; ScanView's own trigger field still starts at
            // "100".
            sc.setNTrigs(1000);
            sc.getTrigger1().singleL1A();

            JFrame newf = new ScanView(api, sc);
            newf.addWindowListener(new WindowAdapter()
            {
               public void windowClosing(WindowEvent e)
               {
                  e.getWindow().dispose();
               }
            });
            newf.pack();
            newf.setVisible(true);
         }
      });
      p.add(new_scan);

      JButton list_scans = new JButton("List scans");
      list_scans.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            // The array is handed to ScanList as is; ScanList skips null entries.
            Scan[] knownscans = api.knownScans();

            JFrame newf = new ScanList(api, knownscans);
            newf.addWindowListener(new WindowAdapter()
            {
               public void windowClosing(WindowEvent e)
               {
                  e.getWindow().dispose();
               }
            });
            newf.pack();
            newf.setVisible(true);
         }
      });
      p.add(list_scans);

      JButton show_st = new JButton("Show status");
      show_st.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            // Only asks the server for its status; nothing is shown in this window.
            api.status();
         }
      });
      p.add(show_st);

      this.getContentPane().add(p, "South");
      System.out.println("Set up GUI, wait for it to run");
   }
   public static void main(String argv[])
   {
      // Startup message on standard output.
      System.out.println("Hello world");
      // The constructor can call System.exit before returning if the server is not found.
      JFrame f = new ScanGui();
      f.addWindowListener(new WindowAdapter()
      {
         public void windowClosing(WindowEvent e)
         {
            System.exit(0);
         }
      });
      f.pack();
      f.setVisible(true);
   }
}
