/*
 * Proxies TelmeTec_2 operations over CORBA. Arguments go onto an OutputStream obtained from
 * _request, _invoke sends it and returns the reply InputStream, and results are decoded either
 * inline or through the generated helpers DataBlockHelper, CharBlockHelper, TriggerHelper,
 * ScanHelper, ScanListHelper, InfoHelper and sctConf.ABCDModuleHelper. The reply stream, or the
 * one carried by an ApplicationException, goes back to the ORB through _releaseReply in each
 * method's finally block. Apart from the delegate inherited from ObjectImpl, the only state is the
 * static repository id array. doScan and destroy request no response, and every other operation
 * waits for its reply; the delegate survives Java serialization as a stringified object reference.
 */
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
   * status is the only argument, and no reply data is read.
   */
  public void initialiseAll(int status) {
    // The string is sent as the request's operation name and must match the IDL operation's
    // spelling exactly, as in every method below.
    final String method = "initialiseAll";
    // Starts null so the finally block has something to pass even when _request or _invoke throws
    // before any reply exists.
    InputStream input = null;
    try {
      // true asks for a two-way call, so _invoke blocks until a reply or an exception comes back.
      OutputStream output = _request(method , true);
      // Sent as unsigned long, so a value with the top bit set is a negative Java int but goes out
      // with the same 32 bits.
      output.write_ulong(status);
      // Nothing is read from the returned stream because the operation has no results, but it is
      // kept so the finally block can release it.
      input = _invoke(output);
    } catch (ApplicationException exception) {
      // The exception's stream replaces input so that the finally block releases it too; nothing
      // beyond the id is read from it.
      input = exception.getInputStream();
      String id = exception.getId();
      // The caller receives only an unchecked MARSHAL, and the repository id string is the only
      // detail of the server's exception that survives.
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      // The retry rebuilds the request from scratch with the same status. When it returns, this
      // frame's finally passes a null input, because the nested call already released its own
      // reply.
      initialiseAll(status);
    } finally {
      // Runs on every exit path, including the MARSHAL throw, so each reply stream this frame
      // obtained is handed back to the ORB once.
      _releaseReply(input);
    }
  }

  /**
   * The request carries only the operation name, and the call returns once the server's reply
   * arrives.
   */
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
      // Each remarshal adds one stack frame, because the retry is a nested call and not a loop.
      shutdownAll();
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * Returns void and reads nothing from the reply, so the only outcome the caller sees is whether
   * the call completes or throws.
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
   * runNumber goes out as an unsigned long, so a Java value of -2 reaches the server as
   * 4294967294.
   */
  public void setRunNumber(int runNumber) {
    final String method = "setRunNumber";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      // This is the only field in the body; the reply body is not read.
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

  /**
   * Same single-field layout as setRunNumber; a scanNumber of Integer.MIN_VALUE arrives as
   * 2147483648.
   */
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

  /**
   * crate, slot and ntries go out as three consecutive unsigned longs in that order. No result is
   * read, so the only signal of completion is the reply arriving.
   */
  public void awaitResponse(int crate, int slot, int ntries) {
    final String method = "awaitResponse";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      // The crate-then-slot prefix opens most of the hardware-addressed requests in this class.
      output.write_ulong(crate);
      output.write_ulong(slot);
      output.write_ulong(ntries);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      awaitResponse(crate, slot, ntries);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * Two results come back: the data block as the return value, then an unsigned long placed in
   * received. received is left untouched when the call throws before the second read.
   */
  public int[] getResponse(int crate, int slot, int ntries, IntHolder received) {
    final String method = "getResponse";
    InputStream input = null;
    try {
      // The request layout is identical to awaitResponse; only the operation name and the reply
      // handling differ.
      OutputStream output = _request(method, true);
      output.write_ulong(crate);
      output.write_ulong(slot);
      output.write_ulong(ntries);
      input = _invoke(output);
      // The block has to be read first because the reply holds it ahead of the unsigned long;
      // swapping the two reads would misparse the stream.
      int[] __result = DataBlockHelper.read(input);
      // received must be non-null: a null holder throws NullPointerException at this assignment,
      // after the block has already been decoded.
      received.value = input.read_ulong();
      return __result;
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      // The retried call fills the same received holder, and its return value is passed straight
      // back to the caller.
      return getResponse(crate, slot, ntries, received);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * led is the only 16-bit field and sits between dest and on. The field order must stay as
   * written.
   */
  public void flashLED(int crate, int slot, int dest, short led, int on, int off) {
    final String method = "flashLED";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      // The crate, slot, dest triple heads this request, as it does in many of the per-board
      // methods below.
      output.write_ulong(crate);
      output.write_ulong(slot);
      output.write_ulong(dest);
      // write_ushort takes the Java short bits as they are, so a led of -1 arrives as 65535.
      output.write_ushort(led);
      output.write_ulong(on);
      output.write_ulong(off);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      flashLED(crate, slot, dest, led, on, off);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * n_words is sent as its own unsigned long ahead of the block, and nothing here compares it with
   * data.length.
   */
  public void echo(int crate, int slot, int dest, int n_words, int[] data) {
    final String method = "echo";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(crate);
      output.write_ulong(slot);
      output.write_ulong(dest);
      // n_words gets its own field ahead of the block: with n_words 4 and a 10-element data, both
      // 4 and the 10 elements reach the server as given.
      output.write_ulong(n_words);
      // DataBlockHelper.write marshals the whole array as the final part of the body.
      DataBlockHelper.write(output, data);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      echo(crate, slot, dest, n_words, data);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * This stub keeps no state between createDebugPrimList, addDebugPrimList and sendDebugPrimList,
   * so no calling order among them is checked on the client side.
   */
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
   * crate is written unsigned, then slot, dest and delay signed, then the data block.
   */
  public void addDebugPrimList(int crate, int slot, int dest, int delay, int[] data) {
    final String method = "addDebugPrimList";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(crate);
      // write_long here, so a negative value such as a delay of -5 arrives as -5 rather than as a
      // large unsigned number.
      output.write_long(slot);
      output.write_long(dest);
      output.write_long(delay);
      // The block comes last, after the four 32-bit fields.
      DataBlockHelper.write(output, data);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      addDebugPrimList(crate, slot, dest, delay, data);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * crate, slot and ntimes all go out unsigned; the stub checks no range, so 0 or a negative
   * ntimes is sent with its bits unchanged.
   */
  public void sendDebugPrimList(int crate, int slot, int ntimes) {
    final String method = "sendDebugPrimList";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(crate);
      output.write_ulong(slot);
      output.write_ulong(ntimes);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      sendDebugPrimList(crate, slot, ntimes);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * The two booleans are one octet each and follow cnfg in the order doIgnore, doConfigNow.
   */
  public void sendDebugSlavePrimList(int crate, int slot, int ntimes, int cnfg, boolean doIgnore, boolean doConfigNow) {
    final String method = "sendDebugSlavePrimList";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(crate);
      output.write_ulong(slot);
      output.write_ulong(ntimes);
      // cnfg is unsigned, like the three fields before it.
      output.write_ulong(cnfg);
      output.write_boolean(doIgnore);
      output.write_boolean(doConfigNow);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      sendDebugSlavePrimList(crate, slot, ntimes, cnfg, doIgnore, doConfigNow);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * Only the text of file is sent; the stub does not open or check any file.
   */
  public void loadConfiguration(String file) {
    final String method = "loadConfiguration";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      // write_string marshals the Java string as a CORBA string.
      output.write_string(file);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      loadConfiguration(file);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * The request has no arguments, and the reply body is not read, as in shutdownAll.
   */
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

  /**
   * The request has no arguments and no result is read; the caller learns only that the server
   * replied.
   */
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
   * moduleSerialNumber is sent unsigned, and the whole reply is decoded in one piece by
   * sctConf.ABCDModuleHelper.
   */
  public sctConf.ABCDModule retrieveModule(int moduleSerialNumber) {
    final String method = "retrieveModule";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(moduleSerialNumber);
      input = _invoke(output);
      // Returning from inside try still runs finally, so the reply is released after the module
      // has been fully read.
      return sctConf.ABCDModuleHelper.read(input);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      return retrieveModule(moduleSerialNumber);
    } finally {
      _releaseReply(input);
    }
  } 

  /**
   * crate, slot and dest go out unsigned, and internalMemory, dspCode and numberOfBytes go out
   * signed. The reply is a single signed short.
   */
  public short dspBlockDump(int crate, int slot, int dest, int internalMemory, int dspCode, int numberOfBytes) {
    final String method = "dspBlockDump";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      // The three location fields are unsigned, and the three fields after them are signed; see
      // dspBlockRead for the same split.
      output.write_ulong(crate);
      output.write_ulong(slot);
      output.write_ulong(dest);
      output.write_long(internalMemory);
      output.write_long(dspCode);
      output.write_long(numberOfBytes);
      input = _invoke(output);
      // read_short yields the value as sent, within -32768 to 32767.
      return input.read_short();
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      return dspBlockDump(crate, slot, dest, internalMemory, dspCode, numberOfBytes);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * The reply holds the data block first and then a signed long, which is placed in status_word.
   * status_word is unchanged if the call throws before that read.
   */
  public int[] dspBlockRead(int crate, int slot, int dest, int internalMemory, int dspCode, int numberOfBytes, IntHolder status_word) {
    final String method = "dspBlockRead";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      // The request layout matches dspBlockDump field for field; only the reply differs.
      output.write_ulong(crate);
      output.write_ulong(slot);
      output.write_ulong(dest);
      output.write_long(internalMemory);
      output.write_long(dspCode);
      output.write_long(numberOfBytes);
      input = _invoke(output);
      int[] __result = DataBlockHelper.read(input);
      // read_long here, unlike the read_ulong in getResponse, though both give the same Java int
      // for the same 32 bits.
      status_word.value = input.read_long();
      return __result;
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      return dspBlockRead(crate, slot, dest, internalMemory, dspCode, numberOfBytes, status_word);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * Unlike dspBlockRead, content goes out right after dest, then internalMemory, dspCode and
   * numberOfBytes. Keep this order when changing the signature. internalMemory is written as
   * unsigned long here, while dspBlockDump and dspBlockRead write it as signed long; both are 32
   * bits.
   */
  public short dspBlockWrite(int crate, int slot, int dest, int[] content, int internalMemory, int dspCode, int numberOfBytes) {
    final String method = "dspBlockWrite";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      // The location fields are unsigned, as in the other dsp methods.
      output.write_ulong(crate);
      output.write_ulong(slot);
      output.write_ulong(dest);
      DataBlockHelper.write(output, content);
      output.write_ulong(internalMemory);
      output.write_long(dspCode);
      output.write_long(numberOfBytes);
      input = _invoke(output);
      // The returned short is the whole reply; content is not sent back.
      return input.read_short();
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      return dspBlockWrite(crate, slot, dest, content, internalMemory, dspCode, numberOfBytes);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * address goes out unsigned and dspCode signed, as in dspSingleWrite. The result is read as
   * unsigned long, so values of 2^31 and above come back negative.
   */
  public int dspSingleRead(int crate, int slot, int dest, int address, int dspCode) {
    final String method = "dspSingleRead";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      // Same unsigned location prefix as the block methods, but a single address replaces the
      // three memory fields.
      output.write_ulong(crate);
      output.write_ulong(slot);
      output.write_ulong(dest);
      // An address of 0x80000000 has to be passed as Integer.MIN_VALUE, and the server receives
      // 2147483648.
      output.write_ulong(address);
      output.write_long(dspCode);
      input = _invoke(output);
      return input.read_ulong();
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      return dspSingleRead(crate, slot, dest, address, dspCode);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * address and data go out unsigned and dspCode signed. No reply data is read.
   */
  public void dspSingleWrite(int crate, int slot, int dest, int address, int data, int dspCode) {
    final String method = "dspSingleWrite";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(crate);
      output.write_ulong(slot);
      output.write_ulong(dest);
      output.write_ulong(address);
      // data sits between address and dspCode, so this layout is dspSingleRead's with one extra
      // unsigned long placed before dspCode.
      output.write_ulong(data);
      output.write_long(dspCode);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      dspSingleWrite(crate, slot, dest, address, data, dspCode);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * status is a 16-bit signed short on the wire, and prefix and offset are unsigned. The reply is a
   * single data block.
   */
  public int[] readSlaveDsp(int crate, int slot, int dest, short status, int prefix, int offset) {
    final String method = "readSlaveDsp";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(crate);
      output.write_ulong(slot);
      output.write_ulong(dest);
      // write_short rather than write_ushort, so status travels as a signed 16-bit value from
      // -32768 to 32767.
      output.write_short(status);
      output.write_ulong(prefix);
      output.write_ulong(offset);
      input = _invoke(output);
      // The returned array is the whole reply, with no status word after it as there is in
      // dspBlockRead.
      return DataBlockHelper.read(input);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      return readSlaveDsp(crate, slot, dest, status, prefix, offset);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * The dm5Number string is sent as is, and the unsigned long result comes back as a Java int.
   */
  public int findModuleSerial(String dm5Number) {
    final String method = "findModuleSerial";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_string(dm5Number);
      input = _invoke(output);
      // An unsigned serial of 3000000000 arrives here as -1294967296.
      return input.read_ulong();
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      return findModuleSerial(dm5Number);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * Returns the string from the reply; ms goes out unsigned.
   */
  public String convertToString(int ms) {
    final String method = "convertToString";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      // ms travels as a 32-bit unsigned value; the text comes entirely from the server.
      output.write_ulong(ms);
      input = _invoke(output);
      // read_string returns the reply string, which the stub returns without any formatting of its
      // own.
      return input.read_string();
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      return convertToString(ms);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * crate and notCirculatedID are written as unsigned short, so Java shorts from -32768 to -1 stand
   * for 32768 to 65535.
   */
  public int findModule(short crate, short notCirculatedID) {
    final String method = "findModule";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ushort(crate);
      output.write_ushort(notCirculatedID);
      input = _invoke(output);
      // A caller who needs the full unsigned range must widen the result, for example with
      // Integer.toUnsignedLong.
      return input.read_ulong();
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      return findModule(crate, notCirculatedID);
    } finally {
      _releaseReply(input);
    }
  }
	
  /**
   * half and barrel are sent unsigned and side as a signed short. The unsigned long result
   * comes back as a Java int.
   */
  public int findBarrelModule(int half, int barrel, short side) {
    final String method = "findBarrelModule";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      // half and barrel are written as unsigned longs ahead of the short.
      output.write_ulong(half);
      output.write_ulong(barrel);
      // write_short keeps a side of -1 as -1 on the wire, whereas findModule's write_ushort would
      // turn -1 into 65535.
      output.write_short(side);
      input = _invoke(output);
      return input.read_ulong();
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      return findBarrelModule(half, barrel, side);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * Results come only through the holders, read in the order half, barrel, side. If a read
   * fails partway, the holders already read keep their new values while the rest keep their old
   * ones. side is a 16-bit signed short here.
   */
  public void convertToBarrelModule(int moduleSerialNumber, IntHolder half, IntHolder barrel, ShortHolder side) {
    final String method = "convertToBarrelModule";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      // Only the serial number is sent; all results come back in the holders.
      output.write_ulong(moduleSerialNumber);
      input = _invoke(output);
      // All three holders must be non-null, and each assignment happens only after its own read
      // returns.
      half.value = input.read_ulong();
      barrel.value = input.read_ulong();
      side.value = input.read_short();
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      convertToBarrelModule(moduleSerialNumber, half, barrel, side);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * All three arguments are sent as signed long, unlike findBarrelModule, which sends half and
   * barrel unsigned and side as a short.
   */
  public int findEndcapModule(int disk, int sector, int unit) {
    final String method = "findEndcapModule";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      // write_long keeps a negative disk, sector or unit such as -1 as -1 on the wire.
      output.write_long(disk);
      output.write_long(sector);
      output.write_long(unit);
      input = _invoke(output);
      return input.read_ulong();
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      return findEndcapModule(disk, sector, unit);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * Same layout as convertToBarrelModule, except that unit is a 32-bit unsigned long filled
   * into an IntHolder.
   */
  public void convertToEndcapModule(int module, IntHolder disk, IntHolder sector, IntHolder unit) {
    final String method = "convertToEndcapModule";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(module);
      input = _invoke(output);
      // disk, sector and unit are all read as unsigned longs, so the reply is three 32-bit values
      // with no short among them.
      disk.value = input.read_ulong();
      sector.value = input.read_ulong();
      unit.value = input.read_ulong();
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      convertToEndcapModule(module, disk, sector, unit);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * Only crate is sent and nothing is read back, so the call returns no data to the caller.
   */
  public void getABCDModules(int crate) {
    final String method = "getABCDModules";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(crate);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      getABCDModules(crate);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * crate then module go out as unsigned longs; the reply body is not read.
   */
  public void getABCDModule(int crate, int module) {
    final String method = "getABCDModule";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(crate);
      output.write_ulong(module);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      getABCDModule(crate, module);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * crate then serialNumber, both unsigned: the same two-field layout as getABCDModule.
   */
  public void setABCDModule(int crate, int serialNumber) {
    final String method = "setABCDModule";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(crate);
      output.write_ulong(serialNumber);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      setABCDModule(crate, serialNumber);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * crate alone, the same body as getABCDModules and sendABCDModules.
   */
  public void setABCDModules(int crate) {
    final String method = "setABCDModules";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(crate);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      setABCDModules(crate);
    } finally {
      _releaseReply(input);
    }
  }
 
  /**
   * crate, maskBits and msNumber go out in that order as unsigned longs. maskBits passes through
   * bit for bit, including the top bit.
   */
  public void sendABCDModule(int crate, int maskBits, int msNumber) {
    final String method = "sendABCDModule";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(crate);
      output.write_ulong(maskBits);
      output.write_ulong(msNumber);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      sendABCDModule(crate, maskBits, msNumber);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * Sends crate alone; the reply body is not read.
   */
  public void sendABCDModules(int crate) {
    final String method = "sendABCDModules";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(crate);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      sendABCDModules(crate);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * mask is marshalled with DataBlockHelper after msn.
   */
  public void modifyABCDMask(int msn, int[] mask) {
    final String method = "modifyABCDMask";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      // msn comes before the mask block.
      output.write_ulong(msn);
      DataBlockHelper.write(output, mask);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      modifyABCDMask(msn, mask);
    } finally {
      _releaseReply(input);
    }
  }
  
  /**
   * trims is a short array, yet it is marshalled with CharBlockHelper. It must match whatever that
   * helper writes.
   */
  public void modifyABCDTrims(int msn, short[] trims) {
    final String method = "modifyABCDTrims";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      // msn comes before the trims block, as in modifyABCDMask.
      output.write_ulong(msn);
      CharBlockHelper.write(output, trims);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      modifyABCDTrims(msn, trims);
    } finally {
      _releaseReply(input);
    }
  }
  
  /**
   * chip_rc goes out as unsigned short, followed by the three doubles in the order value1, value2,
   * value3.
   */
  public void modifyABCDRC(int msn, int chip_mask, short chip_rc, double value1,
                double value2, double value3) {
    final String method = "modifyABCDRC";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(msn);
      output.write_ulong(chip_mask);
      // A chip_rc of -2 reaches the server as 65534 because of write_ushort.
      output.write_ushort(chip_rc);
      output.write_double(value1);
      output.write_double(value2);
      output.write_double(value3);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      modifyABCDRC(msn, chip_mask, chip_rc, value1, value2, value3);
    } finally {
      _releaseReply(input);
    }
  }
  
  /**
   * msn then value as a 64-bit IEEE double; there is no chip mask, unlike modifyABCDModuleVar.
   */
  public void modifyABCDVar(int msn, double value) {
    final String method = "modifyABCDVar";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(msn);
      output.write_double(value);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      modifyABCDVar(msn, value);
    } finally {
      _releaseReply(input);
    }
  }
  
  /**
   * Same as modifyABCDVar, with chip_mask inserted between msn and value.
   */
  public void modifyABCDModuleVar(int msn, int chip_mask, double value) {
    final String method = "modifyABCDModuleVar";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(msn);
      output.write_ulong(chip_mask);
      output.write_double(value);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      modifyABCDModuleVar(msn, chip_mask, value);
    } finally {
      _releaseReply(input);
    }
  }
  
  /**
   * pos, unsigned, sits between chip_mask and value, extending modifyABCDModuleVar's layout by one
   * field.
   */
  public void modifyABCDChipVar(int msn, int chip_mask, int pos, double value) {
    final String method = "modifyABCDChipVar";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(msn);
      output.write_ulong(chip_mask);
      output.write_ulong(pos);
      output.write_double(value);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      modifyABCDChipVar(msn, chip_mask, pos, value);
    } finally {
      _releaseReply(input);
    }
  }
  
  /**
   * All six arguments are unsigned longs, so any bit pattern in mode, chmask or value is carried
   * intact.
   */
  public void modifyBOCParam(int crate, int slot, int dest, int mode, int chmask, int value) {
    final String method = "modifyBOCParam";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(crate);
      output.write_ulong(slot);
      output.write_ulong(dest);
      output.write_ulong(mode);
      output.write_ulong(chmask);
      output.write_ulong(value);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      modifyBOCParam(crate, slot, dest, mode, chmask, value);
    } finally {
      _releaseReply(input);
    }
  }
  
  /**
   * No arguments and an unread reply; the call returns only after the server has answered.
   */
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
   * trigFrequency is sent as a double after crate and nOfSlots, both unsigned.
   */
  public void freeTriggers(int crate, int nOfSlots, double trigFrequency) {
    final String method = "freeTriggers";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(crate);
      output.write_ulong(nOfSlots);
      // CDR aligns doubles on 8-byte boundaries, so the stream may insert padding after the two
      // 4-byte fields before writing this value.
      output.write_double(trigFrequency);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      freeTriggers(crate, nOfSlots, trigFrequency);
    } finally {
      _releaseReply(input);
    }
  }
  
  /**
   * The same two fields as the start of freeTriggers, without the frequency.
   */
  public void stopTriggers(int crate, int nOfSlots) {
    final String method = "stopTriggers";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(crate);
      output.write_ulong(nOfSlots);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      stopTriggers(crate, nOfSlots);
    } finally {
      _releaseReply(input);
    }
  }
  
  /**
   * The layout is identical to stopTriggers; only the operation name differs.
   */
  public void timL1A(int crate, int nOfSlots) {
    final String method = "timL1A";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(crate);
      output.write_ulong(nOfSlots);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      timL1A(crate, nOfSlots);
    } finally {
      _releaseReply(input);
    }
  }
  
  /**
   * delay is sent as a signed short, unlike the unsigned chip_rc in modifyABCDRC.
   */
  public void timCalL1A(int crate, int nOfSlots, short delay) {
    final String method = "timCalL1A";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      // crate and nOfSlots are unsigned, as in timL1A, before the signed short.
      output.write_ulong(crate);
      output.write_ulong(nOfSlots);
      output.write_short(delay);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      timCalL1A(crate, nOfSlots, delay);
    } finally {
      _releaseReply(input);
    }
  }
  
  /**
   * The Trigger struct is the whole request body, marshalled by TriggerHelper.
   */
  public void sendTriggerAll(Trigger pattern) {
    final String method = "sendTriggerAll";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      TriggerHelper.write(output, pattern);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      sendTriggerAll(pattern);
    } finally {
      _releaseReply(input);
    }
  }
  
  /**
   * The trigger struct follows crate, slot and dest, all three unsigned.
   */
  public void sendTrigger(int crate, int slot, int dest, Trigger pattern) {
    final String method = "sendTrigger";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(crate);
      output.write_ulong(slot);
      output.write_ulong(dest);
      TriggerHelper.write(output, pattern);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      sendTrigger(crate, slot, dest, pattern);
    } finally {
      _releaseReply(input);
    }
  }
  
  public void doScan(Scan scan) {
    final String method = "doScan";
    InputStream input = null;
    try {
      // false makes the request oneway: _invoke sends it without waiting for a reply, so nothing
      // about the scan's outcome on the server comes back to this caller.
      OutputStream output = _request(method, false);
      // The whole Scan struct is written by ScanHelper, the same helper defaultScan and knownScans
      // use to read.
      ScanHelper.write(output, scan);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      doScan(scan);
    } finally {
      _releaseReply(input);
    }
  }
  
  /**
   * Unlike doScan, this waits for the reply. readoutPoints is written after the scan as a signed
   * long.
   */
  public void doRawScan(Scan scan, int readoutPoints) {
    final String method = "doRawScan";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      ScanHelper.write(output, scan);
      // readoutPoints follows the whole Scan struct, so ScanHelper.write must finish before this
      // field is written.
      output.write_long(readoutPoints);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      doRawScan(scan, readoutPoints);
    } finally {
      _releaseReply(input);
    }
  }
  
  /**
   * crate, slot and dest form the three-field unsigned prefix shared by many methods here; nothing
   * is read back.
   */
  public void printBOCSetup(int crate, int slot, int dest) {
    final String method = "printBOCSetup";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(crate);
      output.write_ulong(slot);
      output.write_ulong(dest);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      printBOCSetup(crate, slot, dest);
    } finally {
      _releaseReply(input);
    }
  }
  
  /**
   * Takes the same unsigned serial number as retrieveModule, but reads nothing back.
   */
  public void printABCDModule(int moduleSerialNumber) {
    final String method = "printABCDModule";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(moduleSerialNumber);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      printABCDModule(moduleSerialNumber);
    } finally {
      _releaseReply(input);
    }
  }
  
  /**
   * stave goes out unsigned and side as a signed short, the same pairing of a 32-bit value with a
   * 16-bit side as the last two fields of findBarrelModule.
   */
  public void printABCDRodModule(int stave, short side) {
    final String method = "printABCDRodModule";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(stave);
      output.write_short(side);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      printABCDRodModule(stave, side);
    } finally {
      _releaseReply(input);
    }
  }
  
  /**
   * timeout and verbosityBits go out as signed shorts, then differentMCCs and electricalTest as one
   * octet each.
   */
  public void decodeEvent(int crate, int slot, int nChannels, short timeout, short verbosityBits, boolean differentMCCs, boolean electricalTest) {
    final String method = "decodeEvent";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(crate);
      output.write_ulong(slot);
      // nChannels is unsigned here, whereas rawData sends its nOfChannels signed.
      output.write_ulong(nChannels);
      output.write_short(timeout);
      output.write_short(verbosityBits);
      output.write_boolean(differentMCCs);
      output.write_boolean(electricalTest);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      decodeEvent(crate, slot, nChannels, timeout, verbosityBits, differentMCCs, electricalTest);
    } finally {
      _releaseReply(input);
    }
  }
  
  /**
   * nOfChannels and printLevel are signed longs, so negative values are carried as they are.
   */
  public void rawData(int crate, int nOfSlots, int nOfTriggers, int nOfChannels, int printLevel, boolean triggerWithTim) {
    final String method = "rawData";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      // crate, nOfSlots and nOfTriggers are unsigned; the two signed fields and the boolean
      // follow.
      output.write_ulong(crate);
      output.write_ulong(nOfSlots);
      output.write_ulong(nOfTriggers);
      output.write_long(nOfChannels);
      output.write_long(printLevel);
      output.write_boolean(triggerWithTim);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      rawData(crate, nOfSlots, nOfTriggers, nOfChannels, printLevel, triggerWithTim);
    } finally {
      _releaseReply(input);
    }
  }
  
  /**
   * Same leading fields as rawData, with the trigger pattern appended last.
   */
  public void rawDataWithTrigger(int crate, int nOfMCCs, int nOfChannels, int nOfTriggers, int printLevel, boolean untriggered, Trigger pattern) {
    final String method = "rawDataWithTrigger";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(crate);
      output.write_ulong(nOfMCCs);
      output.write_ulong(nOfChannels);
      // nOfTriggers is signed here, although rawData sends its nOfTriggers unsigned; both take 32
      // bits.
      output.write_long(nOfTriggers);
      output.write_long(printLevel);
      output.write_boolean(untriggered);
      // The Trigger comes after a single boolean octet, so the stream adds whatever alignment
      // padding its first field needs.
      TriggerHelper.write(output, pattern);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      rawDataWithTrigger(crate, nOfMCCs, nOfChannels, nOfTriggers, printLevel, untriggered, pattern);
    } finally {
      _releaseReply(input);
    }
  }
  
  /**
   * crate, mccMask and connectionMask are all unsigned, and no data returns, although probe sends
   * the same request layout.
   */
  public void sendL1A(int crate, int mccMask, int connectionMask) {
    final String method = "sendL1A";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(crate);
      output.write_ulong(mccMask);
      output.write_ulong(connectionMask);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      sendL1A(crate, mccMask, connectionMask);
    } finally {
      _releaseReply(input);
    }
  }
  
  public short[] probe(int crate, int mccMask, int connectionMask) {
    final String method = "probe";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(crate);
      output.write_ulong(mccMask);
      output.write_ulong(connectionMask);
      input = _invoke(output);
      // CharBlockHelper decodes the reply into a short array; modifyABCDTrims writes with the same
      // helper.
      return CharBlockHelper.read(input);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      return probe(crate, mccMask, connectionMask);
    } finally {
      _releaseReply(input);
    }
  }
  
  /**
   * The request is probe's layout with harness added at the end.
   */
  public short[] probeHarness(int crate, int mccMask, int connectionMask, int harness) {
    final String method = "probeHarness";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(crate);
      output.write_ulong(mccMask);
      output.write_ulong(connectionMask);
      output.write_ulong(harness);
      input = _invoke(output);
      // The reply is decoded exactly as in probe.
      return CharBlockHelper.read(input);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      return probeHarness(crate, mccMask, connectionMask, harness);
    } finally {
      _releaseReply(input);
    }
  }
  
  /**
   * connectionMask precedes the trigger on the wire.
   */
  public short[] probeWithTrigger(int crate, int mccMask, int connectionMask, Trigger pattern) {
    final String method = "probeWithTrigger";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(crate);
      output.write_ulong(mccMask);
      output.write_ulong(connectionMask);
      TriggerHelper.write(output, pattern);
      input = _invoke(output);
      // The reply is decoded exactly as in probe.
      return CharBlockHelper.read(input);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      return probeWithTrigger(crate, mccMask, connectionMask, pattern);
    } finally {
      _releaseReply(input);
    }
  }
  
  /**
   * Here the trigger is written before harness, following this method's parameter order.
   * probeWithTrigger writes harness before its trigger.
   */
  public short[] probeHarnessWithTrigger(int crate, int mccMask, int connectionMask, Trigger pattern, int harness) {
    final String method = "probeHarnessWithTrigger";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      // The three mask fields match probe before the trigger is appended.
      output.write_ulong(crate);
      output.write_ulong(mccMask);
      output.write_ulong(connectionMask);
      TriggerHelper.write(output, pattern);
      output.write_ulong(harness);
      input = _invoke(output);
      return CharBlockHelper.read(input);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      return probeHarnessWithTrigger(crate, mccMask, connectionMask, pattern, harness);
    } finally {
      _releaseReply(input);
    }
  }
	
  /**
   * Only slot is sent, unsigned, with no crate before it, unlike most methods here that take a
   * slot.
   */
  public void requestHardReset(int slot) {
    final String method = "requestHardReset";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(slot);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      requestHardReset(slot);
    } finally {
      _releaseReply(input);
    }
  }
	
  /**
   * start, stop, step and abort are 32-bit floats. n is an unsigned short placed between step and
   * abort.
   */
  public void requestIVCurve(int slot, float start, float stop, float step, short n, float abort) {
    final String method = "requestIVCurve";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(slot);
      // Floats are 4 bytes in CDR, half the width of the doubles used elsewhere in this class.
      output.write_float(start);
      output.write_float(stop);
      output.write_float(step);
      output.write_ushort(n);
      output.write_float(abort);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      requestIVCurve(slot, start, stop, step, n, abort);
    } finally {
      _releaseReply(input);
    }
  }
	
  /**
   * selectFlag follows msn as a single octet.
   */
  public void setSelect(int msn, boolean selectFlag) {
    final String method = "setSelect";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_ulong(msn);
      output.write_boolean(selectFlag);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      setSelect(msn, selectFlag);
    } finally {
      _releaseReply(input);
    }
  }
	
  /**
   * runstate is written as signed long.
   */
  public void changeRunState(int runstate) {
    final String method = "changeRunState";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_long(runstate);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      changeRunState(runstate);
    } finally {
      _releaseReply(input);
    }
  }
	
  /**
   * Only crate, slot, parameter and channel go on the wire, in that order and all as signed long
   * apart from the string. value is an out parameter filled from the reply, and it keeps its old
   * value if the call throws.
   */
  public void ddcGetChannelParameter(int crate, int slot, java.lang.String parameter, IntHolder value, int channel) {
    final String method = "ddcGetChannelParameter";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      // crate and slot are signed longs here, whereas most methods send them unsigned; both carry
      // the same 32 bits.
      output.write_long(crate);
      output.write_long(slot);
      output.write_string(parameter);
      output.write_long(channel);
      input = _invoke(output);
      // read_long, so the reply value is taken as signed.
      value.value = input.read_long();
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      ddcGetChannelParameter(crate, slot, parameter, value, channel);
    } finally {
      _releaseReply(input);
    }
  }
	
  /**
   * The request is empty, and the entire reply is one Scan decoded by ScanHelper, the helper
   * doScan and doRawScan write with.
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
  
  /**
   * The request is empty, and TriggerHelper reads back a struct of the kind sendTrigger and the
   * probe methods send.
   */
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
  
  public Scan[] knownScans() {
    final String method = "knownScans";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      input = _invoke(output);
      // ScanListHelper decodes the whole reply into the array that is returned as is.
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
  
  public void get_info(InfoHolder info) {
    final String method = "get_info";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      input = _invoke(output);
      // The result arrives through the holder and not as a return value; info.value stays
      // unchanged if decoding fails before this assignment.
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
      // false makes destroy oneway like doScan, so the call does not wait for the server and
      // learns nothing of the outcome.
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
   * The two repository ids this stub reports, the TelmeTec id first and the ipc freeable id
   * second.
   */
  private static String[] __ids = {"IDL:MellaZa/TelmeTec:1.0", "IDL:ipc/freeable:1.0"};
  /**
   * Returns a copy so callers cannot alter the static array shared by every instance.
   */
  public String[] _ids() { return __ids.clone(); }

  /**
   * Counterpart of writeObject: the stream holds only one UTF string, the stringified object
   * reference, and no default fields are read.
   */
  private void readObject(ObjectInputStream input) throws IOException {
    String str = input.readUTF();
    // A new ORB, with no arguments or properties, is initialised for each deserialization and used
    // to turn the string back into an object reference.
    org.omg.CORBA.Object obj = ORB.init((String[]) null, null).string_to_object(str);
    // The cast expects string_to_object to return an ObjectImpl. Adopting its delegate makes this
    // instance a proxy for the same remote object.
    org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
    _set_delegate(delegate);
  }

  /**
   * Writes nothing but the stringified reference, so readObject must read exactly one UTF string.
   */
  private void writeObject(ObjectOutputStream output) throws IOException {
    org.omg.CORBA.ORB orb = ORB.init((String[]) null, null);
    // The reference string is produced from this stub through an ORB obtained from ORB.init with
    // no arguments or properties.
    String str = orb.object_to_string(this);
    // writeUTF limits the encoded string to 65535 bytes, and a longer reference string fails with
    // UTFDataFormatException.
    output.writeUTF(str);
  }
}
