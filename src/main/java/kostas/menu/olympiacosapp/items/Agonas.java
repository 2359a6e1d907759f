/*
 * Plain data holder for one match: the two team names, the competition, the score, the venue, the
 * date and the two goal fields. Every value is a String, so the score and goals are stored as
 * text, not numbers.
 */
package kostas.menu.olympiacosapp.items;

public class Agonas {

	private String omada_a;
	private String omada_b;
	private String agonistiki;
	private String skor;
	private String gipedo;
	private String game_date;
	private String goal_olympiakou;
	private String goal_antipalou;
	
	/**
	 * Fills each field with its own field name as placeholder text. A getter therefore returns
	 * that label, not null, until a setter replaces it. Calling a setter with null still stores
	 * null.
	 */
	public Agonas() {
		this.omada_a="omada_a";
		this.omada_b="omada_b";
		this.agonistiki="agonistiki";
		this.skor="skor";
		this.gipedo="gipedo";
		this.game_date="game_date";
		this.goal_olympiakou="goal_olympiakou";
		this.goal_antipalou="goal_antipalou";
	}

	public String getOmada_a() {
		return omada_a;
	}
	public void setOmada_a(String omada_a) {
		this.omada_a = omada_a;
	}
	public String getOmada_b() {
		return omada_b;
	}
	public void setOmada_b(String omada_b) {
		this.omada_b = omada_b;
	}
	public String getAgonistiki() {
		return agonistiki;
	}
	public void setAgonistiki(String agonistiki) {
		this.agonistiki = agonistiki;
	}
	public String getSkor() {
		return skor;
	}
	public void setSkor(String skor) {
		this.skor = skor;
	}
	public String getGipedo() {
		return gipedo;
	}
	public void setGipedo(String gipedo) {
		this.gipedo = gipedo;
	}
	public String getGame_date() {
		return game_date;
	}
	public void setGame_date(String game_date) {
		this.game_date = game_date;
	}

	public String getGoal_olympiakou() {
		return goal_olympiakou;
	}

	public void setGoal_olympiakou(String goal_olympiakou) {
		this.goal_olympiakou = goal_olympiakou;
	}

	public String getGoal_antipalou() {
		return goal_antipalou;
	}

	public void setGoal_antipalou(String goal_antipalou) {
		this.goal_antipalou = goal_antipalou;
	}
	
}
