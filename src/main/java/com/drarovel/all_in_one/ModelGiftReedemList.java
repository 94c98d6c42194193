/*
 * Gson model for a reward gift list response holding the result and message, the user's total
 * trips and reward points, and the list of gift items, each field mapped by its JSON key.
 */
package com.drarovel.all_in_one;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelGiftReedemList {

	@SerializedName("total_trips")
	private String total_trips;

	/**
	 * The JSON key is reward_points while the field and its accessors use the singular name.
	 */
	@SerializedName("reward_points")
	private String reward_point;

	@SerializedName("result")
	private String result;

	/**
	 * Reuses the item type of the other reward model, so both responses share one item shape.
	 */
	@SerializedName("data")
	private List<ModelRewardGiftNew.DataItem> data;

	@SerializedName("message")
	private String message;

	public String getTotal_trips() {
		return total_trips;
	}

	public void setTotal_trips(String total_trips) {
		this.total_trips = total_trips;
	}

	public String getReward_point() {
		return reward_point;
	}

	public void setReward_point(String reward_point) {
		this.reward_point = reward_point;
	}

	public void setResult(String result){
		this.result = result;
	}

	public String getResult(){
		return result;
	}

	public void setData(List<ModelRewardGiftNew.DataItem> data){
		this.data = data;
	}

	public List<ModelRewardGiftNew.DataItem> getData(){
		return data;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

}
