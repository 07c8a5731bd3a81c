/*
 * Shows the results of probing one harness on the server and lets the user probe again with other
 * numbers. The constructor puts a Close button at the bottom and probes with all four arguments
 * zero. It then builds the results box at the top and the input row in the centre. Clicking Probe
 * parses the four fields, calls probeHarness again and rebuilds the results box. The `results`
 * array is shared state: the constructor and the Probe listener write it, and updateResultsPanel
 * reads it.
 */
package TelmeTec.gui;

import MellaZa.TelmeTec_2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ProbeView
        extends JFrame
{
   /**
    * Remote server handle passed in by the opener; every probe goes through it.
    */
   TelmeTec_2 api;
   JComponent information;
   JComponent control;
   /**
    * Latest probe reply. It is replaced on each successful probe and is never null once the
    * constructor has run.
    */
   short[] results;

   public ProbeView( TelmeTec_2 telmetec)
   {
      super("Scan");
      api = telmetec;
      JPanel px = new JPanel();
      JButton cls = new JButton("Close");
      cls.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            dispose();
         }
      });
      px.add(cls);
      this.getContentPane().add(px, "South");
      // Zero arguments match the "0" defaults given to the text fields later. This call must come
      // before updateResultsPanel, because that method reads results.length.
      results = api.probeHarness(0, 0, 0, 0);
      updateResultsPanel();
      createControlPanel();
   }

   /**
    * Rebuilds the top box from `results`, adding one label per element. The old box is removed
    * from the content pane first, so repeated probes leave only the latest results in the frame.
    */
   void updateResultsPanel()
   {
      if (information != null)
         this.getContentPane().remove(information);
      information = Box.createVerticalBox();
      for (int i = 0; i < results.length; i++) {
         // Each short is cast to char and shown as a one-character label, so a three-element reply
         // gives three stacked labels.
         information.add(new JLabel("" + (char) results[i]));
      }
      this.getContentPane().add(information, "North");
      information.invalidate();
      // Re-validating lays out the new box while the frame is already visible.
      this.getContentPane().validate();
   }
   /**
    * Holds the four input fields so the Probe listener can read them after createControlPanel
    * returns.
    */
   class ControlWidgets
   {
      JTextField partition;
      JTextField crate;
      JTextField rod;
      JTextField harness;
   };
   ControlWidgets ctlWidgets;
   void createControlPanel()
   {
      control = Box.createVerticalBox();

      ctlWidgets = new ControlWidgets();
      {
         JComponent scanrow = Box.createHorizontalBox();
         scanrow.add(new JLabel("Partition"));
         ctlWidgets.partition = new JTextField("0");
         scanrow.add(ctlWidgets.partition);
         scanrow.add(new JLabel("Crate"));
         ctlWidgets.crate = new JTextField("0");
         scanrow.add(ctlWidgets.crate);
         scanrow.add(new JLabel("ROD"));
         ctlWidgets.rod = new JTextField("0");
         scanrow.add(ctlWidgets.rod);
         scanrow.add(new JLabel("Harness"));
         ctlWidgets.harness = new JTextField("0");
         scanrow.add(ctlWidgets.harness);
         JButton update = new JButton("Probe");
         update.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               try
               {
                  // parseInt rejects empty or non-integer text such as "" or "1.5". All four
                  // fields are parsed before the remote call, so any bad field means no probe is
                  // sent and `results` stays as it was.
                  int ipartition = Integer.parseInt(ctlWidgets.partition.getText());
                  int icrate = Integer.parseInt(ctlWidgets.crate.getText());
                  int irod = Integer.parseInt(ctlWidgets.rod.getText());
                  int iharness = Integer.parseInt(ctlWidgets.harness.getText());
                  results = api.probeHarness(ipartition, icrate, irod, iharness);
                  updateResultsPanel();
               }
               catch (NumberFormatException nfe)
               {
                  // ProbeView.this is needed because plain `this` here is the listener, not the
                  // frame.
                  JOptionPane.showMessageDialog(ProbeView.this, nfe.getMessage(), "Not a number",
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
