package com.quanedex.SMProject.Customer.entities;

/**
 * The butler of a project: a name and a phone, as an assigner has.
 */
public class Butler extends Assigner {
}
