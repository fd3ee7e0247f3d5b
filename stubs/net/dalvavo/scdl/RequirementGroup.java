// Stand-in for the maker's SCDL RequirementGroup: a group of requirements.
package net.dalvavo.scdl;

import org.eclipse.emf.common.util.EList;

public class RequirementGroup extends SCDLModelElement {

	public EList<Requirement> getRequirements() {
		return get("requirements");
	}
}
