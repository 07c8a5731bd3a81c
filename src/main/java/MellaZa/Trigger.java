package MellaZa;

import ipc.freeable;

// <strong>A trigger pattern</strong>, sent by scans and by the trigger calls of the root API.
public interface Trigger extends TriggerOperations, freeable, org.omg.CORBA.portable.IDLEntity
{
} // interface Trigger
