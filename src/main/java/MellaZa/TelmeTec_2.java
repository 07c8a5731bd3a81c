package MellaZa;

import ipc.freeable;

// <strong>The root API interface</strong>
//
// Manages other resources like @ref SCT::Scan and @ref SCT::Trigger.
public interface TelmeTec_2 extends TelmeTecOperations, freeable, org.omg.CORBA.portable.IDLEntity
{
} // interface TelmeTec_2
