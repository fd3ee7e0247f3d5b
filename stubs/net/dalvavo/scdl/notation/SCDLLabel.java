// Stand-in for the maker's SCDL notation SCDLLabel.
package net.dalvavo.scdl.notation;

public class SCDLLabel extends SCDLShape {
}
