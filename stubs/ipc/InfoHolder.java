// Stand-in for the ipc library's Info holder, which is not to be had. Info is kept in its plainest
// form: a string that tells which object answered.
package ipc;

public final class InfoHolder
{
  public String value = null;
}
