/*
 * Checks that the IDL enums BankType and ScanOptions come back as the same constants after a round
 * trip through a CORBA Any, that the Any is tagged with the expected repository id, and that
 * from_int throws BAD_PARAM just outside the accepted range.
 */
package MellaZa;

import static org.junit.Assert.*;

import MellaZa.ScanPackage.ScanOptions;
import MellaZa.ScanPackage.ScanOptionsHelper;

import org.junit.Test;
import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;

public class TypeHelpersTest
{
  @Test
  public void enumsGoThroughAnAny () throws Exception
  {
    Any a = ORB.init ().create_any ();
    BankTypeHelper.insert (a, BankType.SCAN_CONFIG);
    assertSame (BankType.SCAN_CONFIG, BankTypeHelper.extract (a));
    // The type code that insert put into the Any carries this repository id, so the test fixes the
    // IDL name and version that the helper writes.
    assertEquals ("IDL:MellaZa/BankType:1.0", a.type ().id ());

    Any o = ORB.init ().create_any ();
    ScanOptionsHelper.insert (o, ScanOptions.distSlave);
    assertSame (ScanOptions.distSlave, ScanOptionsHelper.extract (o));
  }

  @Test
  public void fromIntRejectsValuesOutOfRange ()
  {
    assertSame (BankType.PHYICS_CONFIG, BankType.from_int (0));
    assertSame (ScanOptions.debug, ScanOptions.from_int (5));
    // The bad values lie one below 0 and one past the highest value the test accepts (3 for
    // BankType; 6 for ScanOptions, where 5 is debug).
    for (int bad : new int[] {-1, 3})
      assertThrows (BAD_PARAM.class, () -> BankType.from_int (bad));
    for (int bad : new int[] {-1, 6})
      assertThrows (BAD_PARAM.class, () -> ScanOptions.from_int (bad));
  }
}
