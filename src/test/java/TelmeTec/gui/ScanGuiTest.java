package TelmeTec.gui;

import static org.junit.Assert.*;
import static server.TestServer.waitFor;

import MellaZa.Scan;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import server.TelmeTecServer;

// Runs the GUI on a display (Xvfb in CI), pressing its buttons as a user does.
public class ScanGuiTest
{
  /**
   * The same object the GUI talks to, so tests can read its counters, such as scanNumber, directly
   * instead of over CORBA.
   */
  static TelmeTecServer standIn;
  static ScanGui gui;

  @BeforeClass
  public static void start () throws Exception
  {
    standIn = server.TestServer.start ();
    // The GUI is built on the event thread, and invokeAndWait returns only after the constructor
    // has finished, so it is complete before any test runs.
    SwingUtilities.invokeAndWait (() -> gui = new ScanGui ());
  }

  @AfterClass
  public static void close () throws Exception
  {
    for (Window w : Window.getWindows ())
      w.dispose ();
  }

  /**
   * Depth-first search that returns the first match. A null text matches any component of the
   * type. A non-null text is read through AbstractButton.getText, so it works only when type is a
   * button class, which is why the JList is looked up with null.
   */
  static <T extends Component> T find (Container c, Class<T> type, String text)
  {
    for (Component child : c.getComponents ())
    {
      if (type.isInstance (child) && (text == null || text.equals (((AbstractButton) child).getText ())))
        return type.cast (child);
      if (child instanceof Container)
      {
        T found = find ((Container) child, type, text);
        if (found != null)
          return found;
      }
    }
    // Null when nothing matches. A click on a missing button then fails inside invokeAndWait.
    return null;
  }

  static void click (Container c, String text)
  {
    try
    {
      // invokeAndWait returns only after the button's listeners have run, so any window they open
      // already exists when click returns.
      SwingUtilities.invokeAndWait (() -> find (c, AbstractButton.class, text).doClick ());
    }
    catch (Exception e)
    {
      // invokeAndWait wraps whatever the click threw, for example the NullPointerException from a
      // button that was not found. Rethrowing it as an AssertionError fails the test without every
      // caller declaring checked exceptions.
      throw new AssertionError (e);
    }
  }

  // The newest shown window of a type.
  static <T extends Window> T window (Class<T> type)
  {
    // Each later match in the order that getWindows gives overwrites the earlier one. Disposed
    // windows fail isDisplayable and are skipped. The result is null when none is shown.
    T found = null;
    for (Window w : Window.getWindows ())
      if (type.isInstance (w) && w.isDisplayable ())
        found = type.cast (w);
    return found;
  }

  static String labels (Container c)
  {
    // Reads only the direct children of c and ends each label with a newline, so labels nested
    // deeper are not included.
    String s = "";
    for (Component l : c.getComponents ())
      if (l instanceof JLabel)
        s += ((JLabel) l).getText () + "\n";
    return s;
  }

  @Test
  public void showStatusAndClose () throws Exception
  {
    // The server prints inside this JVM, and the printed call has finished once click returns, so
    // the captured output already holds the status line.
    String out = server.TestServer.printed (() -> click (gui, "Show status"));
    assertTrue (out, out.contains ("TelmeTec: status()"));

    // A second window is used so that Close can be tested without disposing the shared gui.
    ScanGui other = new ScanGui ();
    click (other, "Close");
    assertFalse (other.isDisplayable ());
  }

  @Test
  public void probeModules () throws Exception
  {
    click (gui, "Probe Modules");
    ProbeView view = window (ProbeView.class);
    String first = labels (view.information);
    // The probe view starts with one label per link, which is TelmeTecServer.LINKS, 12 labels.
    assertEquals (TelmeTecServer.LINKS, view.information.getComponentCount ());

    view.ctlWidgets.crate.setText ("3");
    view.ctlWidgets.harness.setText ("5");
    click (view, "Probe");
    String expected = "";
    // The server derives each link's character only from the call's arguments, so calling
    // probeHarness with the same arguments gives the characters the view should now show.
    for (short c : gui.api.probeHarness (0, 3, 0, 5))
      expected += (char) c + "\n";
    assertEquals (expected, labels (view.information));
    // Shows that the click really replaced the first labels and did not leave them in place.
    assertNotEquals (first, expected);
    view.dispose ();
  }

  @Test
  public void newScanIsUpdatedExecutedAndDestroyed () throws Exception
  {
    click (gui, "New scan");
    ScanView view = window (ScanView.class);
    assertTrue (labels (view.information).contains ("NTrigs: 1000"));

    view.ctlWidgets.start1.setText ("0");
    view.ctlWidgets.stop1.setText ("100");
    view.ctlWidgets.step1.setText ("5");
    click (view, "Update scan 1");
    JList<?> points = find (view.information, JList.class, null);
    // Step is taken as a point count: five points from 0 to 100 are 0, 25, 50, 75 and 100, because
    // ScanServant.points spaces them by 100 / (5 - 1).
    assertEquals (5, points.getModel ().getSize ());
    assertEquals ("25.0", points.getModel ().getElementAt (1));
    assertEquals ("100.0", points.getModel ().getElementAt (4));

    view.ctlWidgets.ntrigs.setText ("250");
    view.ctlWidgets.distSlave.setText ("2");
    click (view, "Update");
    String info = labels (view.information);
    assertTrue (info, info.contains ("NTrigs: 250") && info.contains ("bits32: 1") && info.contains ("distSlave: 2"));

    int before = standIn.scanNumber;
    click (view, "Execute Scan");
    // Executing a scan does not wait for the server, so this polls until the server's doScan has
    // increased scanNumber by one.
    waitFor (() -> standIn.scanNumber == before + 1);

    Scan scan = view.scan;
    click (view, "Destroy");
    assertFalse (view.isDisplayable ());
    // Destroy is not waited for either, so this polls until knownScans no longer lists the
    // destroyed scan.
    waitFor (() -> !Arrays.asList (gui.api.knownScans ()).contains (scan));
    click (gui, "List scans");
    ScanList list = window (ScanList.class);
    assertFalse (Arrays.asList (list.scans).contains (scan));
    list.dispose ();
  }

  @Test
  public void listScansOpensTheSelectedOne () throws Exception
  {
    click (gui, "New scan");
    window (ScanView.class).dispose ();
    click (gui, "List scans");
    ScanList list = window (ScanList.class);
    assertEquals (gui.api.knownScans ().length, list.theList.getModel ().getSize ());

    click (list, "Open scan");
    // With nothing selected, Open scan opens no view and leaves the list open.
    assertNull (window (ScanView.class));
    assertTrue (list.isDisplayable ());

    // Selecting the newest scan makes Open scan close the list and open a view.
    list.theList.setSelectedIndex (list.scans.length - 1);
    click (list, "Open scan");
    assertFalse (list.isDisplayable ());
    assertNotNull (window (ScanView.class));
  }
}
