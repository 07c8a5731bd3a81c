/*
 * Client-side proxy for a remote Trigger. Each method sends one CORBA request named after itself
 * with its arguments in parameter order, and getCommIncr and get_info fill the caller's holders
 * from the reply. TriggerHelper.read and narrow create these stubs and attach the delegate that
 * the requests go through. Error handling matches _ScanStub: an exception reply becomes a MARSHAL
 * carrying its repository id, a RemarshalException reruns the call with the same arguments, and
 * the reply stream is released in finally. Only destroy is sent without waiting for a reply.
 */
package MellaZa;

import ipc.InfoHelper;
import ipc.InfoHolder;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ShortHolder;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Client stub for the Trigger interface, in the pattern of _TelmeTecStub. Every delay goes out as
 * a CORBA short; getCommIncr reads increment, then unit.
 */
public class _TriggerStub extends org.omg.CORBA.portable.ObjectImpl implements Trigger {
  /**
   * Takes no arguments; the test shows the server prints the trigger's info name followed by the
   * last pattern set, so after bcPulseL1A(12, 13) that call is printed after the name.
   */
  public void print() {
    final String method = "print";
    InputStream input = null;
    try {
      // true asks for a reply, so the caller waits until the server has printed.
      OutputStream output = _request(method, true);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      // A rebuilt request is sent again by calling the method once more.
      print();
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * The only pattern call with no argument; it still waits for the reply, so the call returns only
   * after the server has recorded the pattern.
   */
  public void singleL1A() {
    final String method = "singleL1A";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      singleL1A();
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * Each pattern call replaces the pattern held by the remote trigger, so only the last call made
   * is reported by print and by later sends.
   */
  public void doubleL1A(short delay) {
    final String method = "doubleL1A";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_short(delay);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      doubleL1A(delay);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * The test sets calL1A(5) on a trigger after probing with it, and the same probe calls then
   * return different data, so the server reads the trigger's current pattern at probe time.
   */
  public void calL1A(short delay) {
    final String method = "calL1A";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_short(delay);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      calL1A(delay);
    } finally {
      _releaseReply(input);
    }
  }

  public void pulseL1A(short delay) {
    final String method = "pulseL1A";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_short(delay);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      pulseL1A(delay);
    } finally {
      _releaseReply(input);
    }
  }

  public void softL1A(short delay) {
    final String method = "softL1A";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_short(delay);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      softL1A(delay);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * delay is written before calDelay; the server reads them by position, so softCalL1A(5, 6)
   * prints as softCalL1A(5, 6) only while the two writes keep this order.
   */
  public void softCalL1A(short delay, short calDelay) {
    final String method = "softCalL1A";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_short(delay);
      output.write_short(calDelay);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      softCalL1A(delay, calDelay);
    } finally {
      _releaseReply(input);
    }
  }

  public void softPulseL1A(short delay, short pulseDelay) {
    final String method = "softPulseL1A";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_short(delay);
      output.write_short(pulseDelay);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      softPulseL1A(delay, pulseDelay);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * Single-argument pattern calls share this shape: one short written and then the request sent.
   */
  public void bcL1A(short delay) {
    final String method = "bcL1A";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_short(delay);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      bcL1A(delay);
    } finally {
      _releaseReply(input);
    }
  }

  public void bcCalL1A(short delay, short calDelay) {
    final String method = "bcCalL1A";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_short(delay);
      output.write_short(calDelay);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      bcCalL1A(delay, calDelay);
    } finally {
      _releaseReply(input);
    }
  }

  public void bcPulseL1A(short delay, short pulseDelay) {
    final String method = "bcPulseL1A";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_short(delay);
      output.write_short(pulseDelay);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      bcPulseL1A(delay, pulseDelay);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * increment is written before unit, and getCommIncr reads them back in the same order, so
   * setCommIncr(2, -9) later gives increment 2 and unit -9.
   */
  public void setCommIncr(short increment, short unit) {
    final String method = "setCommIncr";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      output.write_short(increment);
      output.write_short(unit);
      input = _invoke(output);
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      setCommIncr(increment, unit);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * Both parameters are out parameters: the caller supplies two ShortHolders and each value field
   * is overwritten from the reply, so neither holder may be null.
   */
  public void getCommIncr(ShortHolder increment, ShortHolder unit) {
    final String method = "getCommIncr";
    InputStream input = null;
    try {
      OutputStream output = _request(method, true);
      input = _invoke(output);
      // The reply holds increment first; swapping these two reads would exchange the values.
      increment.value = input.read_short();
      unit.value = input.read_short();
    } catch (ApplicationException exception) {
      input = exception.getInputStream();
      String id = exception.getId();
      throw new MARSHAL(id);
    } catch (RemarshalException exception) {
      getCommIncr(increment, unit);
    } finally {
      _releaseReply(input);
    }
  }

  /**
   * The holder's value is replaced with the info string from the reply; tests use it to recognise
   * this trigger in printed lines.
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
      // false means no reply is awaited, so the remote trigger may still answer calls for a while
      // afterwards; the test keeps calling print until OBJECT_NOT_EXIST arrives.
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
   * Repository ids reported by this stub, most derived first; the Trigger id is the one
   * TriggerHelper.narrow checks.
   */
  private static String[] __ids = {"IDL:MellaZa/Trigger:1.0", "IDL:ipc/freeable:1.0"};
  /**
   * Returns a copy so callers cannot change the shared static array.
   */
  public String[] _ids() { return __ids.clone(); }
}
