package MellaZa;

import ipc.freeable;

// <strong>A scan</strong>
//
// Holds the scan variables, points, options and the two @ref SCT::Trigger objects of one scan.
public interface Scan extends ScanOperations, freeable, org.omg.CORBA.portable.IDLEntity
{
} // interface Scan
