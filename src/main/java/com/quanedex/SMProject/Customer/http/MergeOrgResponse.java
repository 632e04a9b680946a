/*
 * Response with a state flag and a list of Village entries.
 */
package com.quanedex.SMProject.Customer.http;

import com.quanedex.SMProject.Customer.entities.Village;

import java.util.ArrayList;

public class MergeOrgResponse {
	public boolean state;
	public ArrayList<Village> value;
}
