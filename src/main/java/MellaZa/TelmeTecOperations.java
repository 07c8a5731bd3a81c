/*
 * Lists the operations of the root remote API: system-wide initialise, shutdown and status calls,
 * run and scan numbering, DSP memory and primitive-list access by crate, slot and dest, module
 * lookup and configuration, triggers, scans and hardware probing. Parameters typed as
 * org.omg.CORBA holders are out parameters under the IDL-to-Java mapping. The call sets their
 * value field in addition to any return value.
 */
package MellaZa;

import sctConf.ABCDModule;

/**
 * Signatures shared by TelmeTec_2, which adds freeable and IDLEntity on top of them.
 */
public interface TelmeTecOperations  extends ipc.freeableOperations
{
  void initialiseAll (int status);

  void shutdownAll ();
  void status ();

  void setRunNumber (int runNumber);
  void setScanNumber (int scanNumber);

  void awaitResponse (int crate, int slot, int ntries);

  /**
   * The call returns the response words as the array and sets received.value in the caller's
   * holder as well.
   */
  int[] getResponse (int crate, int slot, int ntries, org.omg.CORBA.IntHolder received);

  void flashLED (int crate, int slot, int dest, short led, int on, int off);

  void echo (int crate, int slot, int dest, int n_words, int[] data);

  /**
   * Debug primitive lists are handled by three calls: create, add an entry with a target, a delay
   * and data words, then send a given number of times.
   */
  void createDebugPrimList ();
  void addDebugPrimList (int crate, int slot, int dest, int delay, int[] data);

  void sendDebugPrimList (int crate, int slot, int ntimes);
  void sendDebugSlavePrimList (int crate, int slot, int ntimes, int cnfg, boolean doIgnore, boolean doConfigNow);

  void loadConfiguration (String file);

  void storeModuleConfigurations ();

  void configureAllModules ();

  /**
   * The module is looked up by its serial number and returned as the ABCDModule type from sctConf.
   */
  ABCDModule retrieveModule (int moduleSerialNumber);

  short dspBlockDump (int crate, int slot, int dest, int internalMemory, int dspCode, int numberOfBytes);
  /**
   * dspBlockRead returns the words read and reports a status word through status_word.
   * dspBlockDump and dspBlockWrite return a short instead.
   */
  int[] dspBlockRead (int crate, int slot, int dest, int internalMemory, int dspCode, int numberOfBytes, org.omg.CORBA.IntHolder status_word);

  short dspBlockWrite (int crate, int slot, int dest, int[] content, int internalMemory, int dspCode, int numberOfBytes);
  int dspSingleRead (int crate, int slot, int dest, int address, int dspCode);
  void dspSingleWrite (int crate, int slot, int dest, int address, int data, int dspCode);

  int[] readSlaveDsp (int crate, int slot, int dest, short status, int prefix, int offset);

  /**
   * These methods convert module identities between serial number, string form, crate-based ID,
   * barrel coordinates (half, barrel, side) and endcap coordinates (disk, sector, unit). The
   * convertTo methods return the coordinates through their holders.
   */
  int findModuleSerial (String dm5Number);
  String convertToString (int ms);
  int findModule (short crate, short notCirculatedID);
  int findBarrelModule (int half, int barrel, short side);
  void convertToBarrelModule (int moduleSerialNumber, org.omg.CORBA.IntHolder half, org.omg.CORBA.IntHolder barrel, org.omg.CORBA.ShortHolder side);
  int findEndcapModule (int disk, int sector, int unit);
  void convertToEndcapModule (int module, org.omg.CORBA.IntHolder disk, org.omg.CORBA.IntHolder sector, org.omg.CORBA.IntHolder unit);

  void getABCDModules (int crate);
  void getABCDModule (int crate, int module);

  void setABCDModule (int crate, int serialNumber);
  void setABCDModules (int crate);
  void sendABCDModule (int crate, int maskBits, int msNumber);
  void sendABCDModules (int crate);

  /**
   * The modify methods address a module by its serial number msn, and several of them also take a
   * chip_mask.
   */
  void modifyABCDMask (int msn, int[] mask);

  void modifyABCDTrims (int msn, short[] trims);
  void modifyABCDRC (int msn, int chip_mask, short chip_rc, double value1, double value2, double value3);
  void modifyABCDVar (int msn, double value);
  void modifyABCDModuleVar (int msn, int chip_mask, double value);
  void modifyABCDChipVar (int msn, int chip_mask, int pos, double value);

  void modifyBOCParam (int crate, int slot, int dest, int mode, int chmask, int value);

  void lasersOff ();
  void freeTriggers (int crate, int nOfSlots, double trigFrequency);
  void stopTriggers (int crate, int nOfSlots);

  void timL1A (int crate, int nOfSlots);
  void timCalL1A (int crate, int nOfSlots, short delay);

  /**
   * sendTriggerAll takes only a pattern, while sendTrigger targets one crate, slot and dest.
   */
  void sendTriggerAll (MellaZa.Trigger pattern);
  void sendTrigger (int crate, int slot, int dest, MellaZa.Trigger pattern);

  void doScan (MellaZa.Scan scan);
  /**
   * This is the same as doScan, with an extra readoutPoints count.
   */
  void doRawScan (MellaZa.Scan scan, int readoutPoints);
  void printBOCSetup (int crate, int slot, int dest);

  void printABCDModule (int moduleSerialNumber);
  void printABCDRodModule (int stave, short side);
  void decodeEvent (int crate, int slot, int nChannels, short timeout, short verbosityBits, boolean differentMCCs, boolean electricalTest);
  void rawData (int crate, int nOfSlots, int nOfTriggers, int nOfChannels, int printLevel, boolean triggerWithTim);

  void rawDataWithTrigger (int crate, int nOfMCCs, int nOfChannels, int nOfTriggers, int printLevel, boolean untriggered, MellaZa.Trigger pattern);
  void sendL1A (int crate, int mccMask, int connectionMask);

  /**
   * The probe variants all return short arrays and differ only by an added Trigger pattern and/or
   * harness number.
   */
  short[] probe (int crate, int mccMask, int connectionMask);
  short[] probeHarness (int crate, int mccMask, int connectionMask, int harness);

  short[] probeWithTrigger (int crate, int mccMask, int connectionMask, MellaZa.Trigger pattern);
  short[] probeHarnessWithTrigger (int crate, int mccMask, int connectionMask, MellaZa.Trigger pattern, int harness);

  void requestHardReset (int slot);
  void requestIVCurve (int slot, float start, float stop, float step, short n, float abort);

  void setSelect (int msn, boolean selectFlag);

  void changeRunState (int runstate);

  /**
   * value is an out parameter, set for the named parameter on the given channel.
   */
  void ddcGetChannelParameter (int crate, int slot, String parameter, org.omg.CORBA.IntHolder value, int channel);

  /**
   * defaultScan, defaultTrigger and knownScans return Scan and Trigger values of the types that
   * doScan and sendTrigger accept.
   */
  MellaZa.Scan defaultScan ();

  MellaZa.Trigger defaultTrigger ();

  MellaZa.Scan[] knownScans ();
} // interface TelmeTecOperations
