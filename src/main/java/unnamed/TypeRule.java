/*
 * Holds a name, a type code, and primary and secondary codes that matches tests a given code
 * against; the three-argument constructor sets the secondary code to -1.
 */
package unnamed;

public
class TypeRule {
	public final String name;
	public final int type;
	public final int primaryType;
	public final int secondaryType;

	public TypeRule(String name, int type, int primaryType) {
		this.name = name;
		this.type = type;
		this.primaryType = primaryType;
		this.secondaryType = -1;
	}

	public TypeRule(String name, int type, int primaryType, int secondaryType) {
		this.name = name;
		this.type = type;
		this.primaryType = primaryType;
		this.secondaryType = secondaryType;
	}

	/**
	 * The parameter shadows the type field, so only primaryType and secondaryType are consulted.
	 * The result is true when either side is 7, when the code equals either stored code, or for
	 * the pairs 4 with 3, 9 with 8 and 12 with 11. Example: primaryType 9 matches type 8, but
	 * primaryType 8 does not match type 9.
	 */
	public boolean matches(int type) {
		if (primaryType != 7 && type != 7 && primaryType != type && secondaryType != type) {
			if((primaryType != 4 && secondaryType != 4 || type != 3)) {
				if ((primaryType != 9 && secondaryType != 9 || type != 8)) {
					return (primaryType == 12 || secondaryType == 12) && type == 11;
				} else {
					return true;
				}
			} else {
				return true;
			}
		} else {
			return true;
		}
	}
}
