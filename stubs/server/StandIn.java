// Part of the server stand-in (see TelmeTecServer), not the real server: the servant that the root,
// Scan and Trigger objects share. It reads each call's arguments in the order and CORBA types that
// the client stubs write them, given by a signature string of one letter per argument, prints the
// call on one line, and hands it to call, which writes the reply.
package server;

import MellaZa.CharBlockHelper;
import MellaZa.DataBlockHelper;
import MellaZa.ScanHelper;
import MellaZa.ScanPackage.ScanOptionsHelper;
import MellaZa.TriggerHelper;

import ipc.InfoHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.DoubleSeqHelper;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.UserException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;

abstract class StandIn extends org.omg.PortableServer.Servant implements InvokeHandler
{
  final POA poa;
  final String info;
  final org.omg.CORBA.Object ref;
  private final String[] ids;
  private final Map<String, String> signatures = new HashMap<> ();

  // signatures: "operation:letters" words, where U is unsigned long, L long, u unsigned short,
  // s short, b boolean, d double, f float, S string, D DataBlock, C CharBlock, P a sequence of
  // double, O ScanOptions (as its int value), T Trigger and X Scan.
  StandIn (POA poa, String info, String id, String signatures) throws UserException
  {
    this.poa = poa;
    this.info = info;
    ids = new String[] {id, "IDL:ipc/freeable:1.0"};
    for (String s : (signatures + " get_info destroy").split (" "))
      this.signatures.put (s.split (":")[0], s.contains (":") ? s.split (":")[1] : "");
    ref = poa.servant_to_reference (this);
  }

  public String[] _all_interfaces (POA poa, byte[] objectId)
  {
    return ids.clone ();
  }

  public OutputStream _invoke (String op, InputStream in, ResponseHandler handler)
  {
    String signature = signatures.get (op);
    if (signature == null)
      throw new BAD_OPERATION (op);
    OutputStream out = handler.createReply ();
    try
    {
      synchronized (StandIn.class)
      {
        Object[] a = new Object[signature.length ()];
        for (int i = 0; i < a.length; i++)
          a[i] = read (in, signature.charAt (i));
        System.out.println (info + ": " + call (op, a));
        if (op.equals ("get_info"))
          InfoHelper.write (out, info);
        else if (op.equals ("destroy"))
          destroy ();
        else
          call (op, a, out);
      }
    }
    catch (UserException e)
    {
      throw new OBJECT_NOT_EXIST (e.toString ());
    }
    return out;
  }

  private Object read (InputStream in, char type) throws UserException
  {
    switch (type)
    {
      case 'U': return in.read_ulong ();
      case 'L': return in.read_long ();
      case 'u': return in.read_ushort ();
      case 's': return in.read_short ();
      case 'b': return in.read_boolean ();
      case 'd': return in.read_double ();
      case 'f': return in.read_float ();
      case 'S': return in.read_string ();
      case 'D': return DataBlockHelper.read (in);
      case 'C': return CharBlockHelper.read (in);
      case 'P': return DoubleSeqHelper.read (in);
      case 'O': return ScanOptionsHelper.read (in).value ();
      case 'T': return servant (TriggerHelper.read (in));
      default: return servant (ScanHelper.read (in));
    }
  }

  // The servant of one of this server's objects; a destroyed one is no longer found.
  org.omg.PortableServer.Servant servant (org.omg.CORBA.Object obj) throws UserException
  {
    return obj == null ? null : poa.reference_to_servant (obj);
  }

  // The call as it is printed, for example configure(9, 0.0, 128.0, 1.0).
  static String call (String op, Object[] a)
  {
    String args = Arrays.deepToString (a);
    return op + "(" + args.substring (1, args.length () - 1) + ")";
  }

  void destroy () throws UserException
  {
    poa.deactivate_object (poa.servant_to_id (this));
  }

  abstract void call (String op, Object[] a, OutputStream out) throws UserException;
}
