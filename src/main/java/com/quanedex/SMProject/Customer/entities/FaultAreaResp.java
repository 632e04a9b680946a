/*
 * A class with no fields, methods or declared constructors.
 */
package com.quanedex.SMProject.Customer.entities;

public class FaultAreaResp {
}
