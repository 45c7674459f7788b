/*
 * Plain stand-in for AndEngine GLES1 (no registry serves it): kept by its entity, not played, as
 * nothing animates here.
 */
package org.anddev.andengine.entity.modifier;

public class SequenceEntityModifier implements IEntityModifier {
	public SequenceEntityModifier(final IEntityModifier... pEntityModifiers) {
	}
}
