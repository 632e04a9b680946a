/*
 * Holds an id and a name with no accessors, so code outside the class cannot read them.
 */
package com.quanedex.SMProject.Customer.entities;

/**
 * A country.
 */
public class Country {

    private String id;
    private String name;

}
