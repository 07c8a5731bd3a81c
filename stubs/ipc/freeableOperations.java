// Stand-in for the ipc library's freeableOperations (IDL:ipc/freeable:1.0), which is not to be had:
// the two operations that every freeable object answers.
package ipc;

public interface freeableOperations
{
  void destroy ();
  void get_info (ipc.InfoHolder info);
} // interface freeableOperations
