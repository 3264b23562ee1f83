package Pelvoza;

public class MathUtil
{
	/**
	 * The length of a vector: (3, 4) gives 5.
	 */
	public static double euclideanNorm(double[] vector)
	{
		double sum = 0;
		
		for (double component : vector)
			sum += component * component;
		
		return Math.sqrt(sum);
	}
}
