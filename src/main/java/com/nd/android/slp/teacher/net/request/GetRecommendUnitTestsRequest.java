package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

/**
 * GET for recommended unit tests on a knowledge point. All four fields are sent as query
 * parameters.
 */
@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/m/recommend_knowledge_unit_test")
public class GetRecommendUnitTestsRequest extends CommonRequest
{
	@RestfulFieldProvider(type = FieldType.PARAMS)
	private String edu_period;// 教育阶段，id

	@RestfulFieldProvider(type = FieldType.PARAMS)
	private String knowledge;// 知识点

	/**
	 * Has no default, unlike the recommend-resources requests, so it is 0 if never set.
	 */
	@RestfulFieldProvider(type = FieldType.PARAMS)
	private int limit;

	@RestfulFieldProvider(type = FieldType.PARAMS)
	private String user_id;

	public GetRecommendUnitTestsRequest()
	{
	}

	/**
	* @param edu_period the edu_period to set
	*/
	public void setEdu_period(String edu_period)
	{
		this.edu_period = edu_period;
	}

	/**
	* @return the edu_period
	*/
	public String getEdu_period()
	{
		return edu_period;
	}

	/**
	* @param knowledge the knowledge to set
	*/
	public void setKnowledge(String knowledge)
	{
		this.knowledge = knowledge;
	}

	/**
	* @return the knowledge
	*/
	public String getKnowledge()
	{
		return knowledge;
	}

	/**
	* @param limit the limit to set
	*/
	public void setLimit(int limit)
	{
		this.limit = limit;
	}

	/**
	* @return the limit
	*/
	public int getLimit()
	{
		return limit;
	}

	/**
	* @param user_id the user_id to set
	*/
	public void setUser_id(String user_id)
	{
		// Stored as given. Null is not turned into "" the way the recommend-resources requests do
		// it.
		this.user_id = user_id;
	}

	/**
	* @return the user_id
	*/
	public String getUser_id()
	{
		return user_id;
	}
}
