/*
 * Plain stand-in for AndEngine GLES1 (no registry serves it): an animation of an entity. With no
 * renderer here, modifiers are kept by their entity but not played.
 */
package org.anddev.andengine.entity.modifier;

public interface IEntityModifier {
}
