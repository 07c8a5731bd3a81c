/*
 * Lists the scans it is given, labelled by their array index, and opens a ScanView on the chosen
 * one. Each non-null scan is printed while the list is built. Opening a scan closes this selector.
 */
package TelmeTec.gui;

import MellaZa.Scan;
import MellaZa.TelmeTec_2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;

public class ScanList
        extends JFrame
{
   JList theList;
   TelmeTec_2 api;
   Scan[] scans;
   public ScanList( TelmeTec_2 my_api, Scan[] org_scans)
   {
      super("Scan Selector");
      api = my_api;
      scans = org_scans;
      System.out.println("Found " + scans.length + " scans");
      // `data` has the same length as `scans`, so a list index is also a `scans` index. A null
      // scan leaves its row null.
      Object[] data = new Object[scans.length];
      for (int i = 0; i < scans.length; i++)
      {
         Scan sc = scans[i];
         if (sc != null)
         {
            sc.print();
            // Each row label is the index as text, e.g. "0", "1", "2".
            data[i] = "" + i;
         }
      }
      theList = new JList(data);
      this.getContentPane().add(new JScrollPane(theList));
      JButton openscan = new JButton("Open scan");
      openscan.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            int selected = theList.getSelectedIndex();
            // getSelectedIndex returns -1 when nothing is selected. A selected row whose scan is
            // null is also ignored.
            if (selected < 0 || scans[selected] == null)
               return;
            JFrame newf = new ScanView(api, scans[selected]);
            newf.addWindowListener(new WindowAdapter()
            {
               public void windowClosing(WindowEvent e)
               {
                  e.getWindow().dispose();
               }
            });
            newf.pack();
            newf.setVisible(true);
            // The selector closes only after the ScanView is shown.
            dispose();
         }
      });
      this.getContentPane().add(openscan, "South");
   }
}
