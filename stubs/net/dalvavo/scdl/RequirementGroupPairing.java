// Stand-in for the maker's SCDL RequirementGroupPairing.
package net.dalvavo.scdl;

public class RequirementGroupPairing extends SCDLModelElement {
}
