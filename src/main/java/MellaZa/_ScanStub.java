/*
 * Client-side proxy for a remote Scan object. Each method turns one call into a CORBA request
 * named after the method, writes its arguments in parameter order, invokes it through the
 * ObjectImpl delegate and reads any result before the reply stream is released. The delegate is
 * attached when ScanHelper.narrow or ScanHelper.read creates the stub, and a stub without one
 * cannot send requests. All methods handle errors the same way: a reply carrying an exception
 * becomes a MARSHAL holding that exception's repository id, and a RemarshalException reruns the
 * same method with the same arguments. destroy is the only method sent without waiting for a
 * reply.
 */
package MellaZa;

import MellaZa.ScanPackage.ScanOptions;
import MellaZa.ScanPackage.ScanOptionsHelper;

import ipc.InfoHelper;
import ipc.InfoHolder;

import org.omg.CORBA.DoubleSeqHelper;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.StringSeqHelper;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Client stub for the Scan interface, in the pattern of _TelmeTecStub. Shorts go out as CORBA
 * short, ints as long, doubles as double, point lists as a sequence of double and options as the
 * ScanOptions enum.
 */
public class _ScanStub extends org.omg.CORBA.portable.ObjectImpl implements Scan {
  /**
   * Takes no arguments and reads no result; the reply is still awaited, so the call returns only
   * after the server has handled it and server errors still reach the caller.
   */
  public void print() {
    final String method = "print";
    InputStream input = null;
    try {
      // The operation name must match the server's name exactly; true asks for a reply, which
      // makes the call block until the server answers.
      OutputStream output = _request(method, true);
      // _invoke sends the request and returns the reply stream, which the finally block hands back
      // through _releaseReply.
      input = _invoke(output);
    } catch (ApplicationException exception) {
      // The exception's own stream is kept in input so that the finally block releases it too.
      input = exception.getInputStream();
      String id = exception.getId();
      // The stub recognises no user exceptions, so any exception reply is turned into a MARSHAL
      // system exception whose message is the repository id.
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      // The ORB asked for the request to be rebuilt, for example after a location forward; calling
      // the method again builds a fresh request from the same arguments.
      print();
    } finally {
      // Runs on every path, including after a retry has returned, and releases whichever reply
      // stream was obtained; input is still null if the request failed before any reply arrived.
      _releaseReply(input);
    }
  }

  /**
   * Writes variable as a CORBA short and then the three doubles in parameter order; the server
   * unpacks them in that same order, so swapping two writes would silently exchange, say, the
   * first and last point.
   */
  public void configure(short variable, double firstPoint, double lastPoint, double pointNumber) {
    final String method = "configure";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_short(variable);
      output.write_double(firstPoint);
      output.write_double(lastPoint);
      output.write_double(pointNumber);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      configure(variable, firstPoint, lastPoint, pointNumber);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * Same wire layout as configure, under the operation name configure2; the test shows it fills
   * the second point list, so configure2(3, 10, 20, 3) leads getScanPoints2 to return 10, 15 and
   * 20.
   */
  public void configure2(short variable, double firstPoint, double lastPoint, double pointNumber) {
    final String method = "configure2";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_short(variable);
      output.write_double(firstPoint);
      output.write_double(lastPoint);
      output.write_double(pointNumber);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      configure2(variable, firstPoint, lastPoint, pointNumber);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * The returned object reference is read with TriggerHelper.read, which narrows it to a
   * _TriggerStub or keeps a local Trigger as it is.
   */
  public Trigger getTrigger1() {
    final String method = "getTrigger1";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      input = _invoke(output);
      // The read happens inside the try so that it finishes before the finally block releases the
      // reply stream.
      return TriggerHelper.read(input);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      // The retried call's result is returned directly to the caller.
      return getTrigger1();
    } finally {
      _releaseReply(input);
    }
  }

  public Trigger getTrigger2() {
    final String method = "getTrigger2";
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
      return getTrigger2();
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * Sends the trigger as an object reference, not as its state, so the server gets a reference to
   * the same remote Trigger the caller holds.
   */
  public void setTrigger1(Trigger triggerPattern) {
    final String method = "setTrigger1";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      TriggerHelper.write(output, triggerPattern);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      setTrigger1(triggerPattern);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * Same as setTrigger1 but under the operation name setTrigger2; the test shows getTrigger2 then
   * reports the same info name while getTrigger1 does not.
   */
  public void setTrigger2(Trigger triggerPattern) {
    final String method = "setTrigger2";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      TriggerHelper.write(output, triggerPattern);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      setTrigger2(triggerPattern);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * The variable index goes out as a 16-bit CORBA short.
   */
  public void setScanVariable1(short variable) {
    final String method = "setScanVariable1";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_short(variable);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      setScanVariable1(variable);
    } finally {
      _releaseReply(input);
    }
  }

  public void setScanVariable2(short variable) {
    final String method = "setScanVariable2";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_short(variable);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      setScanVariable2(variable);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * Reads one CORBA short from the reply; nothing else is in it.
   */
  public short getScanVariable1() {
    final String method = "getScanVariable1";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      input = _invoke(output);
      return input.read_short();
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      return getScanVariable1();
    } finally {
      _releaseReply(input);
    }
  }

  public short getScanVariable2() {
    final String method = "getScanVariable2";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      input = _invoke(output);
      return input.read_short();
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      return getScanVariable2();
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * Ntrig goes out as a 32-bit CORBA long.
   */
  public void setNTrigs(int Ntrig) {
    final String method = "setNTrigs";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_long(Ntrig);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      setNTrigs(Ntrig);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * The count comes back as a CORBA short read straight into the return value.
   */
  public short getNTrigs() {
    final String method = "getNTrigs";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      input = _invoke(output);
      return input.read_short();
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      return getNTrigs();
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * DoubleSeqHelper reads a length prefix followed by that many doubles, so an empty list arrives
   * as a zero-length array.
   */
  public double[] getScanPoints1() {
    final String method = "getScanPoints1";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      input = _invoke(output);
      return DoubleSeqHelper.read(input);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      return getScanPoints1();
    } finally {
      _releaseReply(input);
    }
  }

  public double[] getScanPoints2() {
    final String method = "getScanPoints2";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      input = _invoke(output);
      return DoubleSeqHelper.read(input);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      return getScanPoints2();
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * DoubleSeqHelper writes the array length first and then each element in order.
   */
  public void setScanPoints1(double[] scanPoints1) {
    final String method = "setScanPoints1";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      DoubleSeqHelper.write(output, scanPoints1);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      setScanPoints1(scanPoints1);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * The list is sent exactly as given; the test sets [1.5, -2] and reads the same two values back
   * from getScanPoints2.
   */
  public void setScanPoints2(double[] scanPoints2) {
    final String method = "setScanPoints2";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      DoubleSeqHelper.write(output, scanPoints2);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      setScanPoints2(scanPoints2);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * Writes the option with ScanOptionsHelper and then reads a CORBA long; the test shows an option
   * never set, such as full, reads as 0.
   */
  public int getOption(ScanOptions opt) {
    final String method = "getOption";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      ScanOptionsHelper.write(output, opt);
      input = _invoke(output);
      return input.read_long();
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      return getOption(opt);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * The option must be written before the value, because the server unpacks them in that order.
   */
  public void setOption(ScanOptions opt, int value) {
    final String method = "setOption";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      ScanOptionsHelper.write(output, opt);
      output.write_long(value);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      setOption(opt, value);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * Scan and run numbers travel as 32-bit CORBA longs in both directions.
   */
  public int getScanNumber() {
    final String method = "getScanNumber";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      input = _invoke(output);
      return input.read_long();
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      return getScanNumber();
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * The test shows the number set here is what getScanNumber returns afterwards, for example 11.
   */
  public void setScanNumber(int scanNumber) {
    final String method = "setScanNumber";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_long(scanNumber);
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

  public int getRunNumber() {
    final String method = "getRunNumber";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      input = _invoke(output);
      return input.read_long();
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      return getRunNumber();
    } finally {
      _releaseReply(input);
    }
  }

  public void setRunNumber(int runNumber) {
    final String method = "setRunNumber";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_long(runNumber);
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
   * groupindex picks one of the groups counted by getNGroups; the reply is a sequence of strings,
   * in which the test finds a selected module in its convertToString form.
   */
  public String[] getModuleList(int groupindex) {
    final String method = "getModuleList";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_long(groupindex);
      input = _invoke(output);
      return StringSeqHelper.read(input);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      return getModuleList(groupindex);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * The test's default scan reports 1 here, so 0 is then the only group index it uses.
   */
  public int getNGroups() {
    final String method = "getNGroups";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      input = _invoke(output);
      return input.read_long();
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      return getNGroups();
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * info is an out parameter: the caller passes a holder and its value is replaced with the string
   * read from the reply, so the holder must not be null.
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

  /**
   * One-way, as on the root object: the caller is not told whether the server-side destroy
   * succeeded.
   */
  public void destroy() {
    final String method = "destroy";
    InputStream input = null;
    try {
      // false tells the ORB not to wait for a reply, so the call returns once the request is sent
      // and the scan may go on answering for a short time; the test therefore waits until a later
      // call fails with OBJECT_NOT_EXIST.
      OutputStream output = _request(method, false);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      // Even a one-way request can be rebuilt and sent again when the ORB raises
      // RemarshalException.
      destroy();
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * Repository ids this stub reports, most derived first: the Scan id is the one ScanHelper.narrow
   * checks, and the freeable id lets the reference also be used as a freeable.
   */
  private static String[] __ids = {"IDL:MellaZa/Scan:1.0", "IDL:ipc/freeable:1.0"};
  /**
   * Returns a copy so callers cannot change the shared static array.
   */
  public String[] _ids() { return __ids.clone(); }
}
