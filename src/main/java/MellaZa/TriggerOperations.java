/*
 * Declares the remote operations of a trigger: L1A variants that take short delays, and a command
 * increment with unit that setCommIncr sets and getCommIncr returns through two ShortHolder out
 * parameters.
 */
package MellaZa;

public interface TriggerOperations  extends ipc.freeableOperations
{
  void print ();
  void singleL1A ();
  void doubleL1A (short delay);
  void calL1A (short delay);
  void pulseL1A (short delay);
  void softL1A (short delay);
  void softCalL1A (short delay, short calDelay);
  void softPulseL1A (short delay, short pulseDelay);
  void bcL1A (short delay);
  void bcCalL1A (short delay, short calDelay);
  void bcPulseL1A (short delay, short pulseDelay);
  void setCommIncr (short increment, short unit);

  void getCommIncr (org.omg.CORBA.ShortHolder increment, org.omg.CORBA.ShortHolder unit);
} // interface TriggerOperations
