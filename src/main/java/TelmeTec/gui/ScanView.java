/*
 * Window for inspecting and editing one Scan. The constructor adds Print, Execute (api.doScan),
 * Close and Destroy buttons. It then builds an info box from the scan's current values and three
 * edit rows: scan 1 settings, scan 2 settings, and trigger count with options. Each row's button
 * parses all of its fields before calling any Scan setter, so one bad entry leaves the scan
 * untouched. A successful update rebuilds the info box from the scan.
 */
package TelmeTec.gui;

import MellaZa.Scan;
import MellaZa.ScanPackage.ScanOptions;
import MellaZa.TelmeTec_2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;

public class ScanView
        extends JFrame
{
   TelmeTec_2 api;
   /**
    * The scan shown and edited here; it is not copied and can be shared with other windows.
    */
   Scan scan;
   JComponent information;
   JComponent control;

   public ScanView( TelmeTec_2 telmetec, Scan sc)
   {
      super("Scan");
      api = telmetec;
      scan = sc;
      JPanel p = new JPanel();
      JButton print = new JButton("Print Scan");
      print.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            scan.print();
         }
      });
      p.add(print);
      JButton execute = new JButton("Execute Scan");
      execute.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            api.doScan(scan);
         }
      });
      p.add(execute);
      JButton cls = new JButton("Close");
      cls.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            dispose();
         }
      });
      p.add(cls);
      JButton destroy = new JButton("Destroy");
      destroy.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            // The window is disposed right after the scan is destroyed, so its buttons cannot be
            // used on the destroyed scan.
            scan.destroy();
            dispose();
         }
      });
      p.add(destroy);
      this.getContentPane().add(p, "South");
      updateInfoPanel();
      createControlPanel();
   }

   /**
    * Rebuilds the top box by reading from the scan: both scan variables, the trigger count, six
    * options on one line, and the scan 1 points as a list. The old box is removed first so only
    * one remains in the content pane.
    */
   void updateInfoPanel()
   {
      if (information != null)
         this.getContentPane().remove(information);
      information = Box.createVerticalBox();
      information.add(new JLabel("ScanVariable1: " + scan.getScanVariable1()));
      information.add(new JLabel("ScanVariable2: " + scan.getScanVariable2()));
      information.add(new JLabel("NTrigs: " + scan.getNTrigs()));
      {
         // Builds one line of "name: value" pairs. It includes full and debug, which the edit rows
         // below do not set.
         String opts = "";
         opts = opts + " format: " + scan.getOption(ScanOptions.format);
         opts = opts + " full: " + scan.getOption(ScanOptions.full);
         opts = opts + " bits32: " + scan.getOption(ScanOptions.bits32);
         opts = opts + " loopCalLine: " + scan.getOption(ScanOptions.loopCalLine);
         opts = opts + " distSlave: " + scan.getOption(ScanOptions.distSlave);
         opts = opts + " debug: " + scan.getOption(ScanOptions.debug);
         information.add(new JLabel(opts));
      }
      {
         // One list row per point. Only scan 1 points are listed; scan 2 points are not shown.
         double d[] = scan.getScanPoints1();
         Object[] data = new Object[d.length];
         for (int i = 0; i < d.length; i++)
         {
            data[i] = "" + d[i];
         }
         JList theList = new JList(data);
         // Long point lists scroll vertically, and horizontal scrolling is switched off.
         information.add(new JScrollPane(theList,
                                         ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                                         ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER));
      }
      this.getContentPane().add(information, "North");
      information.invalidate();
      this.getContentPane().validate();
   }
   /**
    * Holds the input fields read later by the update listeners. full and debug are declared but no
    * field is created for them.
    */
   class ControlWidgets
   {
      JTextField type1;
      JTextField start1;
      JTextField stop1;
      JTextField step1;
      JTextField type2;
      JTextField start2;
      JTextField stop2;
      JTextField step2;
      JTextField ntrigs;
      JTextField format;
      JTextField full;
      JTextField bits32;
      JTextField loopCalLine;
      JTextField distSlave;
      JTextField debug;
   };
   ControlWidgets ctlWidgets;
   void createControlPanel()
   {
      control = Box.createVerticalBox();

      ctlWidgets = new ControlWidgets();
      {
         JComponent scanrow = Box.createHorizontalBox();
         scanrow.add(new JLabel("Scan type1"));
         // The defaults 1, 0.0, 100.0 and 10.0 match the configure call ScanGui makes for a new
         // scan. For a listed scan they may not match its real settings.
         ctlWidgets.type1 = new JTextField("1");
         scanrow.add(ctlWidgets.type1);
         scanrow.add(new JLabel("Start scan 1 value"));
         ctlWidgets.start1 = new JTextField("0.0");
         scanrow.add(ctlWidgets.start1);
         scanrow.add(new JLabel("Stop scan 1 value"));
         ctlWidgets.stop1 = new JTextField("100.0");
         scanrow.add(ctlWidgets.stop1);
         scanrow.add(new JLabel("Step scan 1 value"));
         ctlWidgets.step1 = new JTextField("10.0");
         scanrow.add(ctlWidgets.step1);
         JButton update = new JButton("Update scan 1");
         update.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               try
               {
                  // parseShort accepts only whole numbers from -32768 to 32767, so "40000" or
                  // "1.0" fails. parseDouble also accepts forms like "1e2". Any failure shows the
                  // dialog, and configure is not called.
                  short type1 = Short.parseShort(ctlWidgets.type1.getText());
                  double start1 = Double.parseDouble(ctlWidgets.start1.getText());
                  double stop1 = Double.parseDouble(ctlWidgets.stop1.getText());
                  double step1 = Double.parseDouble(ctlWidgets.step1.getText());
                  System.out.println("Configuring scan with " + type1
                                     + " " + start1 + " " + stop1 + " " + step1);
                  // Changes only scan 1 settings; scan 2 is set through configure2 in the next
                  // row.
                  scan.configure(type1, start1, stop1, step1);
                  updateInfoPanel();
               }
               catch (NumberFormatException nfe)
               {
                  JOptionPane.showMessageDialog(ScanView.this, nfe.getMessage(), "Not a number",
                                                JOptionPane.ERROR_MESSAGE);
               }
            }
         });
         scanrow.add(update);
         control.add(scanrow);
      }
      {
         JComponent scanrow = Box.createHorizontalBox();
         scanrow.add(new JLabel("Scan type2"));
         ctlWidgets.type2 = new JTextField("1");
         scanrow.add(ctlWidgets.type2);
         scanrow.add(new JLabel("Start scan 2 value"));
         ctlWidgets.start2 = new JTextField("0.0");
         scanrow.add(ctlWidgets.start2);
         scanrow.add(new JLabel("Stop scan 2 value"));
         ctlWidgets.stop2 = new JTextField("100.0");
         scanrow.add(ctlWidgets.stop2);
         scanrow.add(new JLabel("Step scan 2 value"));
         ctlWidgets.step2 = new JTextField("10.0");
         scanrow.add(ctlWidgets.step2);
         JButton update = new JButton("Update scan 2");
         update.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               try
               {
                  // Same parsing rules as scan 1: the type must fit a short and the other three
                  // must be doubles.
                  short type2 = Short.parseShort(ctlWidgets.type2.getText());
                  double start2 = Double.parseDouble(ctlWidgets.start2.getText());
                  double stop2 = Double.parseDouble(ctlWidgets.stop2.getText());
                  double step2 = Double.parseDouble(ctlWidgets.step2.getText());
                  System.out.println("Configuring scan with " + type2
                                     + " " + start2 + " " + stop2 + " " + step2);
                  // Sets the second scan variable's settings; scan 1 settings are left alone.
                  scan.configure2(type2, start2, stop2, step2);
                  updateInfoPanel();
               }
               catch (NumberFormatException nfe)
               {
                  JOptionPane.showMessageDialog(ScanView.this, nfe.getMessage(), "Not a number",
                                                JOptionPane.ERROR_MESSAGE);
               }
            }
         });
         scanrow.add(update);
         control.add(scanrow);
      }

      {
         JComponent scanrow = Box.createHorizontalBox();
         scanrow.add(new JLabel("No. Triggers"));
         // These defaults are fixed text and do not reflect the scan's current values; for
         // example, ScanGui gives a new scan 1000 triggers.
         ctlWidgets.ntrigs = new JTextField("100");
         scanrow.add(ctlWidgets.ntrigs);
         scanrow.add(new JLabel("Format"));
         ctlWidgets.format = new JTextField("0");
         scanrow.add(ctlWidgets.format);
         scanrow.add(new JLabel("Bits32"));
         ctlWidgets.bits32 = new JTextField("1");
         scanrow.add(ctlWidgets.bits32);
         scanrow.add(new JLabel("Loop over calLine"));
         ctlWidgets.loopCalLine = new JTextField("0");
         scanrow.add(ctlWidgets.loopCalLine);
         scanrow.add(new JLabel("Slave distribution"));
         ctlWidgets.distSlave = new JTextField("0");
         scanrow.add(ctlWidgets.distSlave);
         JButton update = new JButton("Update");
         update.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               try
               {
                  // All five fields are parsed before any setter runs, so a bad field changes
                  // nothing on the scan.
                  int ntrigs = Integer.parseInt(ctlWidgets.ntrigs.getText());
                  short format = Short.parseShort(ctlWidgets.format.getText());
                  short bits32 = Short.parseShort(ctlWidgets.bits32.getText());
                  short loopCalLine = Short.parseShort(ctlWidgets.loopCalLine.getText());
                  short distSlave = Short.parseShort(ctlWidgets.distSlave.getText());
                  // Sets the trigger count and four options. full and debug are shown in the info
                  // line but never set here.
                  scan.setNTrigs(ntrigs);
                  scan.setOption(ScanOptions.format, format);
                  scan.setOption(ScanOptions.bits32, bits32);
                  scan.setOption(ScanOptions.loopCalLine, loopCalLine);
                  scan.setOption(ScanOptions.distSlave, distSlave);
                  updateInfoPanel();
               }
               catch (NumberFormatException nfe)
               {
                  JOptionPane.showMessageDialog(ScanView.this, nfe.getMessage(), "Not a number",
                                                JOptionPane.ERROR_MESSAGE);
               }
            }
         });
         scanrow.add(update);
         control.add(scanrow);
      }

      this.getContentPane().add(control, "Center");
   }
}
