/*
 * Declares the remote operations of a scan object. It has two parallel sets of scan variable,
 * point array and trigger, plus a trigger count, options, scan and run numbers, and module lists
 * per group.
 */
package MellaZa;

public interface ScanOperations  extends ipc.freeableOperations
{
  void print ();
  void configure (short variable, double firstPoint, double lastPoint, double pointNumber);
  void configure2 (short variable, double firstPoint, double lastPoint, double pointNumber);

  MellaZa.Trigger getTrigger1 ();

  MellaZa.Trigger getTrigger2 ();

  void setTrigger1 (MellaZa.Trigger triggerPattern);
  void setTrigger2 (MellaZa.Trigger triggerPattern);

  void setScanVariable1 (short variable);

  void setScanVariable2 (short variable);

  short getScanVariable1 ();

  short getScanVariable2 ();

  void setNTrigs (int Ntrig);

  short getNTrigs ();

  double[] getScanPoints1 ();
  double[] getScanPoints2 ();

  void setScanPoints1 (double[] scanPoints1);
  void setScanPoints2 (double[] scanPoints2);

  /**
   * Options are keyed by the ScanOptions enum and hold int values.
   */
  int getOption (MellaZa.ScanPackage.ScanOptions opt);

  void setOption (MellaZa.ScanPackage.ScanOptions opt, int value);

  int getScanNumber ();

  void setScanNumber (int scanNumber);

  int getRunNumber ();

  void setRunNumber (int runNumber);

  /**
   * Module lists are fetched one group index at a time; getNGroups gives the group count.
   */
  String[] getModuleList (int groupindex);

  int getNGroups ();
} // interface ScanOperations
