/*
 * Plain data holder for one squad member: name, id, position, shirt number, birth and nationality,
 * all kept as Strings. Each setter stores its argument unchanged, including null, and each getter
 * returns that stored value. Fields start as null until set.
 */
package kostas.menu.olympiacosapp.items;

public class Paiktis 
{
	private String _name;
	private String _id;
	private String _thesi;
	private String _arithmos;
	private String _gennisi;
	private String _ethnikotita;

	public String getName() 
	{
		return _name;
	}

	public void setName(String _name)
	{
		this._name = _name;
	}

	public String getId() 
	{
		return _id;
	}

	public void setId(String _id) 
	{
		this._id = _id;

	}

	public String getThesi() 
	{
		return _thesi;
	}

	public void setThesi(String _thesi)
	{
		this._thesi = _thesi;
	}

	public String getArithmos() 
	{
		return _arithmos;
	}

	public void setArithmos(String _arithmos) 
	{
		this._arithmos = _arithmos;
	}

	public String getGennisi() 
	{
		return _gennisi;
	}

	public void setGennisi(String _gennisi) 
	{
		this._gennisi = _gennisi;
	}

	public String getEthnikotita() 
	{
		return _ethnikotita;
	}

	public void setEthnikotita(String _ethnikotita)
	{
		this._ethnikotita = _ethnikotita;
	}

}
