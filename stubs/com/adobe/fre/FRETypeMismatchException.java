// Stand-in for the AIR runtime's FRE classes: only what ixtaRa.Conversions calls.
package com.adobe.fre;

public class FRETypeMismatchException extends Exception {
}
