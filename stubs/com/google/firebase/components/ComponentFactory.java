package com.google.firebase.components;

/** Stand-in for the component container's factory of a component. */
public interface ComponentFactory {
    Object create(ComponentContainer container);
}
