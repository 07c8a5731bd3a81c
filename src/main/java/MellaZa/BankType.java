/*
 * Represents the IDL enum BankType as three shared instances; each constructor files itself in a
 * static table under its integer, so from_int maps integers back to those instances.
 */
package MellaZa;

public class BankType implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 3;
  /**
   * This must stay declared above the constants, because their constructors write into it.
   */
  private static MellaZa.BankType[] __array = new MellaZa.BankType [__size];

  public static final int _PHYICS_CONFIG = 0;
  public static final MellaZa.BankType PHYICS_CONFIG = new MellaZa.BankType(_PHYICS_CONFIG);
  public static final int _CALIBRATION_CONFIG = 1;
  public static final MellaZa.BankType CALIBRATION_CONFIG = new MellaZa.BankType(_CALIBRATION_CONFIG);
  public static final int _SCAN_CONFIG = 2;
  public static final MellaZa.BankType SCAN_CONFIG = new MellaZa.BankType(_SCAN_CONFIG);

  public int value ()
  {
    return __value;
  }

  public static MellaZa.BankType from_int (int value)
  {
    // For example, from_int(1) gives CALIBRATION_CONFIG, while 3 or -1 raise BAD_PARAM.
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected BankType (int value)
  {
    __value = value;
    __array[__value] = this;
  }
} // class BankType
