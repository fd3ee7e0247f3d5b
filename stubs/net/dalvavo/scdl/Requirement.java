// Stand-in for the maker's SCDL Requirement.
package net.dalvavo.scdl;

public class Requirement extends SCDLModelElement {
}
