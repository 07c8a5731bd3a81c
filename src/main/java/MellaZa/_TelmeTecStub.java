package MellaZa;

import ipc.InfoHelper;
import ipc.InfoHolder;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ShortHolder;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Client stub for the TelmeTec interface. Every method follows one pattern: open a request named
 * after the operation, write the arguments in the order and CORBA types the server reads, invoke,
 * then read any results in reply order. A Java int carries both CORBA long and unsigned long bit
 * for bit, and a Java short carries both short and unsigned short. An unsigned value above the
 * signed range therefore shows up as a negative Java number: unsigned long 4294967295 reads back
 * as -1, and unsigned short 40000 as -25536. Any ApplicationException becomes a MARSHAL carrying
 * the exception's repository id, because these methods declare no user exceptions. A
 * RemarshalException makes the method call itself again with the same arguments, with no limit on
 * the number of attempts.
 */
public class _TelmeTecStub extends org.omg.CORBA.portable.ObjectImpl implements TelmeTec_2 {
  /**
   * partitionMask is the only argument, and no reply data is read.
   */
  public void initialiseAll(int partitionMask) {
    final String method = "initialiseAll";
    InputStream input = null;
    try {
      // true means the caller waits for the reply. The order of the writes below is the wire
      // layout, so reordering them breaks the call even though the Java code still compiles.
      OutputStream output = _request(method , true);
      // Sent as unsigned long, so a mask with the top bit set is a negative Java int but goes out
      // with the same 32 bits.
      output.write_ulong(partitionMask);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      // The ORB asks for the request to be sent again, so the whole call is repeated from the
      // start. Each retry adds a stack frame, and input here is still null because _invoke never
      // returned.
      initialiseAll(partitionMask);
    } finally {
      // Runs on success, on error and after a retry. input is null when no reply was received, and
      // a recursive retry has already released its own reply.
      _releaseReply(input);
    }
  }

  public void shutdownAll() {
    final String method = "shutdownAll";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      shutdownAll();
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * Sends no arguments and reads no results; a server error surfaces only as an exception.
   */
  public void status() {
    final String method = "status";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      status();
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * The run number goes out as unsigned long.
   */
  public void setRunNumber(int runNumber) {
    final String method = "setRunNumber";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(runNumber);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      setRunNumber(runNumber);
    } finally {
      _releaseReply(input);
    }
  }

  public void setScanNumber(int scanNumber) {
    final String method = "setScanNumber";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(scanNumber);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      setScanNumber(scanNumber);
    } finally {
      _releaseReply(input);
    }
  }

  public void awaitResponse(int position, int pid, int extid) {
    final String method = "awaitResponse";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(position);
      output.write_ulong(pid);
      output.write_ulong(extid);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      awaitResponse(position, pid, extid);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * Two results come back: the data block as the return value, then an unsigned long placed in
   * result. result is left untouched when the call throws before the second read.
   */
  public int[] getResponse(int position, int pid, int extid, IntHolder result) {
    final String method = "getResponse";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(position);
      output.write_ulong(pid);
      output.write_ulong(extid);
      input = _invoke(output);
      int[] __result = DataBlockHelper.read(input);
      // Read after the block because the reply carries the block first. Swapping the two reads
      // would misinterpret the reply.
      result.value = input.read_ulong();
      return __result;
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      return getResponse(position, pid, extid, result);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * period is the only 16-bit field and sits between pid and colour. The field order must stay as
   * written.
   */
  public void flashLED(int phase, int position, int pid, short period, int colour, int extid) {
    final String method = "flashLED";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(phase);
      output.write_ulong(position);
      output.write_ulong(pid);
      output.write_ushort(period);
      output.write_ulong(colour);
      output.write_ulong(extid);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      flashLED(phase, position, pid, period, colour, extid);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * length is sent as its own unsigned long ahead of the block, and nothing here compares it with
   * data.length.
   */
  public void echo(int position, int pid, int extid, int length, int[] data) {
    final String method = "echo";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(position);
      output.write_ulong(pid);
      output.write_ulong(extid);
      output.write_ulong(length);
      DataBlockHelper.write(output, data);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      echo(position, pid, extid, length, data);
    } finally {
      _releaseReply(input);
    }
  }

  public void createDebugPrimList() {
    final String method = "createDebugPrimList";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      createDebugPrimList();
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * opcode is written unsigned, then value, startaddr and length signed, then the data block.
   * length travels separately from data, and this stub does not check that the two agree.
   */
  public void addDebugPrimList(int opcode, int value, int startaddr, int length, int[] data) {
    final String method = "addDebugPrimList";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(opcode);
      output.write_long(value);
      output.write_long(startaddr);
      output.write_long(length);
      DataBlockHelper.write(output, data);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      addDebugPrimList(opcode, value, startaddr, length, data);
    } finally {
      _releaseReply(input);
    }
  }

  public void sendDebugPrimList(int primIndex, int repeats, int addressInc) {
    final String method = "sendDebugPrimList";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(primIndex);
      output.write_ulong(repeats);
      output.write_ulong(addressInc);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      sendDebugPrimList(primIndex, repeats, addressInc);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * The two booleans are one octet each and follow primIndex in the order ropmode, mccmode.
   */
  public void sendDebugSlavePrimList(int phase, int position, int pid, int primIndex, boolean ropmode, boolean mccmode) {
    final String method = "sendDebugSlavePrimList";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(phase);
      output.write_ulong(position);
      output.write_ulong(pid);
      output.write_ulong(primIndex);
      output.write_boolean(ropmode);
      output.write_boolean(mccmode);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      sendDebugSlavePrimList(phase, position, pid, primIndex, ropmode, mccmode);
    } finally {
      _releaseReply(input);
    }
  }

  public void loadConfiguration(String filename) {
    final String method = "loadConfiguration";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_string(filename);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      loadConfiguration(filename);
    } finally {
      _releaseReply(input);
    }
  }

  public void storeModuleConfigurations() {
    final String method = "storeModuleConfigurations";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      storeModuleConfigurations();
    } finally {
      _releaseReply(input);
    }
  }

  public void configureAllModules() {
    final String method = "configureAllModules";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      configureAllModules();
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * The whole module configuration comes back as one structure read by ABCDModuleHelper.
   */
  public sctConf.ABCDModule retrieveModule(int slot) {
    final String method = "retrieveModule";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(slot);
      input = _invoke(output);
      return sctConf.ABCDModuleHelper.read(input);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      return retrieveModule(slot);
    } finally {
      _releaseReply(input);
    }
  } 

  /**
   * phase, position and pid go out unsigned, and dsp, base and length go out signed. The reply is
   * a single signed short.
   */
  public short dspBlockDump(int phase, int position, int pid, int dsp, int base, int length) {
    final String method = "dspBlockDump";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(phase);
      output.write_ulong(position);
      output.write_ulong(pid);
      output.write_long(dsp);
      output.write_long(base);
      output.write_long(length);
      input = _invoke(output);
      return input.read_short();
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      return dspBlockDump(phase, position, pid, dsp, base, length);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * The reply holds the data block first and then a signed long, which is placed in status. status
   * is unchanged if the call throws before that read.
   */
  public int[] dspBlockRead(int phase, int position, int pid, int dsp, int base, int length, IntHolder status) {
    final String method = "dspBlockRead";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(phase);
      output.write_ulong(position);
      output.write_ulong(pid);
      output.write_long(dsp);
      output.write_long(base);
      output.write_long(length);
      input = _invoke(output);
      int[] __result = DataBlockHelper.read(input);
      status.value = input.read_long();
      return __result;
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      return dspBlockRead(phase, position, pid, dsp, base, length, status);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * The wire order is not the parameter order: data goes out right after pid, then dsp, base and
   * length. Keep this order when changing the signature. dsp is written as unsigned long here,
   * while dspBlockDump and dspBlockRead write it as signed long; both are 32 bits.
   */
  public short dspBlockWrite(int phase, int position, int pid, int[] data, int dsp, int base, int length) {
    final String method = "dspBlockWrite";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(phase);
      output.write_ulong(position);
      output.write_ulong(pid);
      DataBlockHelper.write(output, data);
      output.write_ulong(dsp);
      output.write_long(base);
      output.write_long(length);
      input = _invoke(output);
      // The only result is a signed short read from the reply.
      return input.read_short();
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      return dspBlockWrite(phase, position, pid, data, dsp, base, length);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * address is sent as signed long here, whereas dspSingleWrite sends it as unsigned long. The
   * result is read as unsigned long, so values of 2^31 and above come back negative.
   */
  public int dspSingleRead(int phase, int position, int pid, int dsp, int address) {
    final String method = "dspSingleRead";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(phase);
      output.write_ulong(position);
      output.write_ulong(pid);
      output.write_ulong(dsp);
      output.write_long(address);
      input = _invoke(output);
      return input.read_ulong();
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      return dspSingleRead(phase, position, pid, dsp, address);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * address goes out unsigned and value signed. No reply data is read.
   */
  public void dspSingleWrite(int phase, int position, int pid, int dsp, int address, int value) {
    final String method = "dspSingleWrite";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(phase);
      output.write_ulong(position);
      output.write_ulong(pid);
      output.write_ulong(dsp);
      output.write_ulong(address);
      output.write_long(value);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      dspSingleWrite(phase, position, pid, dsp, address, value);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * dsp is a 16-bit signed short on the wire, and address and length are unsigned. The reply is a
   * single data block.
   */
  public int[] readSlaveDsp(int phaseModule, int pidModule, int slave, short dsp, int address, int length) {
    final String method = "readSlaveDsp";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(phaseModule);
      output.write_ulong(pidModule);
      output.write_ulong(slave);
      output.write_short(dsp);
      output.write_ulong(address);
      output.write_ulong(length);
      input = _invoke(output);
      return DataBlockHelper.read(input);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      return readSlaveDsp(phaseModule, pidModule, slave, dsp, address, length);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * The serial string is sent as is, and the unsigned long result comes back as a Java int.
   */
  public int findModuleSerial(String serial) {
    final String method = "findModuleSerial";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_string(serial);
      input = _invoke(output);
      return input.read_ulong();
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      return findModuleSerial(serial);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * Returns the string from the reply; extid goes out unsigned.
   */
  public String convertToString(int extid) {
    final String method = "convertToString";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(extid);
      input = _invoke(output);
      return input.read_string();
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      return convertToString(extid);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * slot and channel are written as unsigned short, so Java shorts from -32768 to -1 stand for
   * 32768 to 65535.
   */
  public int findModule(short slot, short channel) {
    final String method = "findModule";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ushort(slot);
      output.write_ushort(channel);
      input = _invoke(output);
      return input.read_ulong();
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      return findModule(slot, channel);
    } finally {
      _releaseReply(input);
    }
  }
	
  /**
   * phase and position are sent unsigned and staveID as a signed short. The unsigned long result
   * comes back as a Java int.
   */
  public int findBarrelModule(int phase, int position, short staveID) {
    final String method = "findBarrelModule";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(phase);
      output.write_ulong(position);
      output.write_short(staveID);
      input = _invoke(output);
      return input.read_ulong();
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      return findBarrelModule(phase, position, staveID);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * Results come only through the holders, read in the order phase, position, staveID. If a read
   * fails partway, the holders already read keep their new values while the rest keep their old
   * ones. staveID is a 16-bit signed short here.
   */
  public void convertToBarrelModule(int serial, IntHolder phase, IntHolder position, ShortHolder staveID) {
    final String method = "convertToBarrelModule";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(serial);
      input = _invoke(output);
      phase.value = input.read_ulong();
      position.value = input.read_ulong();
      staveID.value = input.read_short();
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      convertToBarrelModule(serial, phase, position, staveID);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * All three arguments are sent as signed long, unlike findBarrelModule, which sends phase and
   * position unsigned and staveID as a short.
   */
  public int findEndcapModule(int phase, int position, int staveID) {
    final String method = "findEndcapModule";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_long(phase);
      output.write_long(position);
      output.write_long(staveID);
      input = _invoke(output);
      return input.read_ulong();
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      return findEndcapModule(phase, position, staveID);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * Same layout as convertToBarrelModule, except that staveID is a 32-bit unsigned long filled
   * into an IntHolder.
   */
  public void convertToEndcapModule(int serial, IntHolder phase, IntHolder position, IntHolder staveID) {
    final String method = "convertToEndcapModule";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(serial);
      input = _invoke(output);
      phase.value = input.read_ulong();
      position.value = input.read_ulong();
      staveID.value = input.read_ulong();
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      convertToEndcapModule(serial, phase, position, staveID);
    } finally {
      _releaseReply(input);
    }
  }

  public void getABCDModules(int mode) {
    final String method = "getABCDModules";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(mode);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      getABCDModules(mode);
    } finally {
      _releaseReply(input);
    }
  }

  public void getABCDModule(int phase, int pid) {
    final String method = "getABCDModule";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(phase);
      output.write_ulong(pid);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      getABCDModule(phase, pid);
    } finally {
      _releaseReply(input);
    }
  }

  public void setABCDModule(int ser1, int ser2) {
    final String method = "setABCDModule";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(ser1);
      output.write_ulong(ser2);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      setABCDModule(ser1, ser2);
    } finally {
      _releaseReply(input);
    }
  }

  public void setABCDModules(int mode) {
    final String method = "setABCDModules";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(mode);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      setABCDModules(mode);
    } finally {
      _releaseReply(input);
    }
  }
 
  public void sendABCDModule(int serialNumber, int sendFlags, int testMode) {
    final String method = "sendABCDModule";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(serialNumber);
      output.write_ulong(sendFlags);
      output.write_ulong(testMode);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      sendABCDModule(serialNumber, sendFlags, testMode);
    } finally {
      _releaseReply(input);
    }
  }

  public void sendABCDModules(int mode) {
    final String method = "sendABCDModules";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(mode);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      sendABCDModules(mode);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * regions is marshalled with DataBlockHelper after bit_value.
   */
  public void modifyABCDMask(int bit_value, int[] regions) {
    final String method = "modifyABCDMask";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(bit_value);
      DataBlockHelper.write(output, regions);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      modifyABCDMask(bit_value, regions);
    } finally {
      _releaseReply(input);
    }
  }
  
  /**
   * chips is a short array, yet it is marshalled with CharBlockHelper. It must match whatever that
   * helper writes.
   */
  public void modifyABCDTrims(int mode, short[] chips) {
    final String method = "modifyABCDTrims";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(mode);
      CharBlockHelper.write(output, chips);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      modifyABCDTrims(mode, chips);
    } finally {
      _releaseReply(input);
    }
  }
  
  /**
   * delay goes out as unsigned short, followed by the three doubles in the order target0, target1,
   * target2.
   */
  public void modifyABCDRC(int bit_value, int calib, short delay, double target0,
                double target1, double target2) {
    final String method = "modifyABCDRC";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(bit_value);
      output.write_ulong(calib);
      output.write_ushort(delay);
      output.write_double(target0);
      output.write_double(target1);
      output.write_double(target2);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      modifyABCDRC(bit_value, calib, delay, target0, target1, target2);
    } finally {
      _releaseReply(input);
    }
  }
  
  public void modifyABCDVar(int vtype, double value) {
    final String method = "modifyABCDVar";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(vtype);
      output.write_double(value);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      modifyABCDVar(vtype, value);
    } finally {
      _releaseReply(input);
    }
  }
  
  public void modifyABCDModuleVar(int bit_value, int vtype, double val) {
    final String method = "modifyABCDModuleVar";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(bit_value);
      output.write_ulong(vtype);
      output.write_double(val);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      modifyABCDModuleVar(bit_value, vtype, val);
    } finally {
      _releaseReply(input);
    }
  }
  
  public void modifyABCDChipVar(int bit_value, int chip, int parm, double value) {
    final String method = "modifyABCDChipVar";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(bit_value);
      output.write_ulong(chip);
      output.write_ulong(parm);
      output.write_double(value);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      modifyABCDChipVar(bit_value, chip, parm, value);
    } finally {
      _releaseReply(input);
    }
  }
  
  public void modifyBOCParam(int slot, int channel, int fibre, int opcode, int address, int data) {
    final String method = "modifyBOCParam";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(slot);
      output.write_ulong(channel);
      output.write_ulong(fibre);
      output.write_ulong(opcode);
      output.write_ulong(address);
      output.write_ulong(data);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      modifyBOCParam(slot, channel, fibre, opcode, address, data);
    } finally {
      _releaseReply(input);
    }
  }
  
  public void lasersOff() {
    final String method = "lasersOff";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      lasersOff();
    } finally {
      _releaseReply(input);
    }
  }
  
  /**
   * L1AFreq is sent as a double after the two unsigned masks.
   */
  public void freeTriggers(int partitionMask, int rodMask, double L1AFreq) {
    final String method = "freeTriggers";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(partitionMask);
      output.write_ulong(rodMask);
      output.write_double(L1AFreq);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      freeTriggers(partitionMask, rodMask, L1AFreq);
    } finally {
      _releaseReply(input);
    }
  }
  
  public void stopTriggers(int partitionMask, int rodMask) {
    final String method = "stopTriggers";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(partitionMask);
      output.write_ulong(rodMask);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      stopTriggers(partitionMask, rodMask);
    } finally {
      _releaseReply(input);
    }
  }
  
  public void timL1A(int partitionMask, int rodMask) {
    final String method = "timL1A";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(partitionMask);
      output.write_ulong(rodMask);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      timL1A(partitionMask, rodMask);
    } finally {
      _releaseReply(input);
    }
  }
  
  /**
   * delay is sent as a signed short, unlike the unsigned delay in modifyABCDRC.
   */
  public void timCalL1A(int partitionMask, int rodMask, short delay) {
    final String method = "timCalL1A";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(partitionMask);
      output.write_ulong(rodMask);
      output.write_short(delay);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      timCalL1A(partitionMask, rodMask, delay);
    } finally {
      _releaseReply(input);
    }
  }
  
  public void sendTriggerAll(Trigger standard) {
    final String method = "sendTriggerAll";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      TriggerHelper.write(output, standard);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      sendTriggerAll(standard);
    } finally {
      _releaseReply(input);
    }
  }
  
  /**
   * The trigger struct follows the three unsigned masks and the index.
   */
  public void sendTrigger(int partitionMask, int rodMask, int rodIndex, Trigger standard) {
    final String method = "sendTrigger";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(partitionMask);
      output.write_ulong(rodMask);
      output.write_ulong(rodIndex);
      TriggerHelper.write(output, standard);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      sendTrigger(partitionMask, rodMask, rodIndex, standard);
    } finally {
      _releaseReply(input);
    }
  }
  
  public void doScan(Scan standard) {
    final String method = "doScan";
    InputStream input = null;
    try {
      // false makes this a one-way request. The call returns once the request is sent, so no
      // result and no server-side failure comes back to the caller. doRawScan uses true and waits.
      OutputStream output = _request(method, false);
      ScanHelper.write(output, standard);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      doScan(standard);
    } finally {
      _releaseReply(input);
    }
  }
  
  /**
   * Unlike doScan, this waits for the reply. partitionMask is written after the scan as a signed
   * long, whereas other methods send partitionMask as unsigned long.
   */
  public void doRawScan(Scan standard, int partitionMask) {
    final String method = "doRawScan";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      ScanHelper.write(output, standard);
      output.write_long(partitionMask);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      doRawScan(standard, partitionMask);
    } finally {
      _releaseReply(input);
    }
  }
  
  public void printBOCSetup(int slot, int channel, int fibre) {
    final String method = "printBOCSetup";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(slot);
      output.write_ulong(channel);
      output.write_ulong(fibre);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      printBOCSetup(slot, channel, fibre);
    } finally {
      _releaseReply(input);
    }
  }
  
  public void printABCDModule(int pid) {
    final String method = "printABCDModule";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(pid);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      printABCDModule(pid);
    } finally {
      _releaseReply(input);
    }
  }
  
  public void printABCDRodModule(int extid, short fullInfo) {
    final String method = "printABCDRodModule";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(extid);
      output.write_short(fullInfo);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      printABCDRodModule(extid, fullInfo);
    } finally {
      _releaseReply(input);
    }
  }
  
  /**
   * triggerType and bit_value go out as signed shorts, then print and matchTrigger as one octet
   * each.
   */
  public void decodeEvent(int slot, int channel, int fibre, short triggerType, short bit_value, boolean print, boolean matchTrigger) {
    final String method = "decodeEvent";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(slot);
      output.write_ulong(channel);
      output.write_ulong(fibre);
      output.write_short(triggerType);
      output.write_short(bit_value);
      output.write_boolean(print);
      output.write_boolean(matchTrigger);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      decodeEvent(slot, channel, fibre, triggerType, bit_value, print, matchTrigger);
    } finally {
      _releaseReply(input);
    }
  }
  
  /**
   * xOff and maxFrags are signed longs, so negative values are carried as they are.
   */
  public void rawData(int slot, int channel, int fibre, int xOff, int maxFrags, boolean dumpEvents) {
    final String method = "rawData";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(slot);
      output.write_ulong(channel);
      output.write_ulong(fibre);
      output.write_long(xOff);
      output.write_long(maxFrags);
      output.write_boolean(dumpEvents);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      rawData(slot, channel, fibre, xOff, maxFrags, dumpEvents);
    } finally {
      _releaseReply(input);
    }
  }
  
  /**
   * Same leading fields as rawData, with the trigger appended last.
   */
  public void rawDataWithTrigger(int slot, int channel, int fibre, int xOff, int maxFrags, boolean dumpEvents, Trigger trigger) {
    final String method = "rawDataWithTrigger";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(slot);
      output.write_ulong(channel);
      output.write_ulong(fibre);
      output.write_long(xOff);
      output.write_long(maxFrags);
      output.write_boolean(dumpEvents);
      TriggerHelper.write(output, trigger);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      rawDataWithTrigger(slot, channel, fibre, xOff, maxFrags, dumpEvents, trigger);
    } finally {
      _releaseReply(input);
    }
  }
  
  public void sendL1A(int partitionMask, int rodMask, int rodIndex) {
    final String method = "sendL1A";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(partitionMask);
      output.write_ulong(rodMask);
      output.write_ulong(rodIndex);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      sendL1A(partitionMask, rodMask, rodIndex);
    } finally {
      _releaseReply(input);
    }
  }
  
  /**
   * The reply is a short array read with CharBlockHelper, the same helper used for the other probe
   * variants.
   */
  public short[] probe(int partitionMask, int rodMask, int rodIndex) {
    final String method = "probe";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(partitionMask);
      output.write_ulong(rodMask);
      output.write_ulong(rodIndex);
      input = _invoke(output);
      return CharBlockHelper.read(input);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      return probe(partitionMask, rodMask, rodIndex);
    } finally {
      _releaseReply(input);
    }
  }
  
  public short[] probeHarness(int partitionMask, int rodMask, int detectorMask, int rodIndex) {
    final String method = "probeHarness";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(partitionMask);
      output.write_ulong(rodMask);
      output.write_ulong(detectorMask);
      output.write_ulong(rodIndex);
      input = _invoke(output);
      return CharBlockHelper.read(input);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      return probeHarness(partitionMask, rodMask, detectorMask, rodIndex);
    } finally {
      _releaseReply(input);
    }
  }
  
  /**
   * rodIndex precedes the trigger on the wire.
   */
  public short[] probeWithTrigger(int partitionMask, int rodMask, int rodIndex, Trigger standard) {
    final String method = "probeWithTrigger";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(partitionMask);
      output.write_ulong(rodMask);
      output.write_ulong(rodIndex);
      TriggerHelper.write(output, standard);
      input = _invoke(output);
      return CharBlockHelper.read(input);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      return probeWithTrigger(partitionMask, rodMask, rodIndex, standard);
    } finally {
      _releaseReply(input);
    }
  }
  
  /**
   * Here the trigger is written before rodIndex, following this method's parameter order.
   * probeWithTrigger writes rodIndex before its trigger.
   */
  public short[] probeHarnessWithTrigger(int partitionMask, int rodMask, int detectorMask, Trigger standard, int rodIndex) {
    final String method = "probeHarnessWithTrigger";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(partitionMask);
      output.write_ulong(rodMask);
      output.write_ulong(detectorMask);
      TriggerHelper.write(output, standard);
      output.write_ulong(rodIndex);
      input = _invoke(output);
      return CharBlockHelper.read(input);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      return probeHarnessWithTrigger(partitionMask, rodMask, detectorMask, standard, rodIndex);
    } finally {
      _releaseReply(input);
    }
  }
	
  public void requestHardReset(int module) {
    final String method = "requestHardReset";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(module);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      requestHardReset(module);
    } finally {
      _releaseReply(input);
    }
  }
	
  /**
   * start, stop, step and tolerance are 32-bit floats. forward is an unsigned short placed between
   * step and tolerance.
   */
  public void requestIVCurve(int module, float start, float stop, float step, short forward, float tolerance) {
    final String method = "requestIVCurve";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(module);
      output.write_float(start);
      output.write_float(stop);
      output.write_float(step);
      output.write_ushort(forward);
      output.write_float(tolerance);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      requestIVCurve(module, start, stop, step, forward, tolerance);
    } finally {
      _releaseReply(input);
    }
  }
	
  public void setSelect(int module, boolean selected) {
    final String method = "setSelect";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(module);
      output.write_boolean(selected);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      setSelect(module, selected);
    } finally {
      _releaseReply(input);
    }
  }
	
  /**
   * newState is written as signed long.
   */
  public void changeRunState(int newState) {
    final String method = "changeRunState";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_long(newState);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      changeRunState(newState);
    } finally {
      _releaseReply(input);
    }
  }
	
  /**
   * Only id, channel, functionName and ptid go on the wire, in that order and all as signed long
   * apart from the string. result is an out parameter filled from the reply, and it keeps its old
   * value if the call throws.
   */
  public void ddcGetChannelParameter(int id, int channel, java.lang.String functionName, IntHolder result, int ptid) {
    final String method = "ddcGetChannelParameter";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_long(id);
      output.write_long(channel);
      output.write_string(functionName);
      output.write_long(ptid);
      input = _invoke(output);
      result.value = input.read_long();
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      // Named id__ because id is a parameter of this method. Declaring another id here would not
      // compile.
      String id__ = exception.getId();
      throw new MARSHAL(id__);
    } catch (RemarshalException exception) {
      ddcGetChannelParameter(id, channel, functionName, result, ptid);
    } finally {
      _releaseReply(input);
    }
  }
	
  /**
   * No arguments; the scan structure is read straight from the reply.
   */
  public Scan defaultScan() {
    final String method ="defaultScan";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      input = _invoke(output);
      return ScanHelper.read(input);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      return defaultScan();
    } finally {
      _releaseReply(input);
    }
  }
  
  public Trigger defaultTrigger() {
    final String method = "defaultTrigger";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      input = _invoke(output);
      return TriggerHelper.read(input);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      return defaultTrigger();
    } finally {
      _releaseReply(input);
    }
  }
  
  /**
   * Returns every scan the reply lists; an empty sequence gives an empty array.
   */
  public Scan[] knownScans() {
    final String method = "knownScans";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      input = _invoke(output);
      return ScanListHelper.read(input);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      return knownScans();
    } finally {
      _releaseReply(input);
    }
  }
  
  /**
   * The result is delivered through info, which keeps its previous value when the call throws.
   */
  public void get_info(InfoHolder info) {
    final String method = "get_info";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      input = _invoke(output);
      info.value = InfoHelper.read(input);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      get_info(info);
    } finally {
      _releaseReply(input);
    }
  }
 
  public void destroy()  {
    final String method = "destroy";
    InputStream input = null;
    try {
      // One-way like doScan, so the caller is not told whether the server-side destroy succeeded.
      OutputStream output = _request(method, false);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      destroy();
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * Repository ids this stub reports. ObjectImpl uses them to answer _is_a checks for either
   * interface without contacting the server.
   */
  private static String[] __ids = {"IDL:MellaZa/TelmeTec:1.0", "IDL:ipc/freeable:1.0"};
  /**
   * Returns a copy so callers cannot change the shared static array.
   */
  public String[] _ids() { return __ids.clone(); }

  /**
   * Java deserialisation. The stream holds the stringified object reference written by
   * writeObject, and it is resolved through an ORB so the stub adopts the delegate of the same
   * remote object. The cast assumes that ORB returns an ObjectImpl. Each call initialises an ORB
   * with no arguments and no properties, so default configuration applies.
   */
  private void readObject(ObjectInputStream input) throws IOException {
    String str = input.readUTF();
    org.omg.CORBA.Object obj = ORB.init((String[]) null, null).string_to_object(str);
    org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
    _set_delegate(delegate);
  }

  /**
   * Only the stringified reference is serialised, not any other state. object_to_string needs this
   * stub to already have a delegate. writeUTF throws UTFDataFormatException if the encoded string
   * exceeds 65535 bytes.
   */
  private void writeObject(ObjectOutputStream output) throws IOException {
    org.omg.CORBA.ORB orb = ORB.init((String[]) null, null);
    String str = orb.object_to_string(this);
    output.writeUTF(str);
  }
}
