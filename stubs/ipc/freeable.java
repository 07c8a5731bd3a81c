// Stand-in for the ipc library's freeable interface (IDL:ipc/freeable:1.0), which is not to be had.
package ipc;

public interface freeable extends freeableOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface freeable
