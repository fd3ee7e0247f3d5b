// Stand-in for the maker's SCDL SafetyArchitecture.
package net.dalvavo.scdl;

public class SafetyArchitecture extends SCDLModelElement {
}
