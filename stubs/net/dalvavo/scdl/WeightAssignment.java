// Stand-in for the maker's SCDL WeightAssignment.
package net.dalvavo.scdl;

public class WeightAssignment extends SCDLModelElement {
}
